#!/usr/bin/env python3
"""Android side of the Maven build (Maven knows no AAR): puts each AAR's classes on the class
path, makes the app's resources.ap_ and R with Debian's aapt, and writes each library package's R
with the app's final ids. Run by Maven (antrun) at generate-sources: android.py <framework-res.apk>."""
import os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
TARGET = 'target'
AAR_DIR = os.path.join(TARGET, 'aar')
GEN = os.path.join(TARGET, 'generated-sources', 'r')


def aar_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


# Gradle's jetifier, for the AARs still built on the old support library (SmartRefreshLayout):
# their class names are mapped to AndroidX in each class file's constant pool.
JETIFY = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    if b'android/support' not in data and b'android.support' not in data:
        return data
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, pos = 1, 10
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n].decode('utf-8', 'surrogatepass')
            for old, new in JETIFY:
                s = s.replace(old, new).replace(old.replace('/', '.'), new.replace('/', '.'))
            b = s.encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(b)) + b
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out) + data[pos:]


def unpack_classes(aar, z, out_dir):
    if 'classes.jar' not in z.namelist():
        return
    jar_path = os.path.join(AAR_DIR, os.path.basename(aar) + '.classes.jar')
    with open(jar_path, 'wb') as f:
        f.write(z.read('classes.jar'))
    with zipfile.ZipFile(jar_path) as jar:
        for n in jar.namelist():
            if n.endswith('.kotlin_module'):
                jar.extract(n, out_dir)
            elif n.endswith('.class'):
                path = os.path.join(out_dir, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(jetify(jar.read(n)))


# aapt v1 does not know these newer forms; the copies are mended, the AARs stay as they are.
def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"[^>]*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    return re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)


def fix_res(res_dir):
    macros, fractions = {}, []
    for d in os.listdir(res_dir):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res_dir, d)):
                text = open(os.path.join(res_dir, d, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                fractions += re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text)
    for d in list(os.listdir(res_dir)):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res_dir, d))
            continue
        for f in os.listdir(os.path.join(res_dir, d)):
            p = os.path.join(res_dir, d, f)
            if not p.endswith('.xml'):
                continue
            text = open(p, encoding='utf-8').read()
            new = text
            if d.startswith('values'):
                new = fix_values(text)
            elif d.startswith('layout'):
                new = re.sub(r'"@id/', '"@+id/', text)
            new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
            for f in fractions:
                new = new.replace('@dimen/%s<' % f, '@fraction/%s<' % f).replace('@dimen/%s"' % f, '@fraction/%s"' % f)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)


def main():
    shutil.rmtree(AAR_DIR, ignore_errors=True)
    os.makedirs(AAR_DIR)
    os.makedirs(GEN, exist_ok=True)
    main_aars = aar_list('aars.txt')
    test_aars = [a for a in aar_list('aars-test.txt') if a not in main_aars]
    libs = []  # (package, res dir or None, R.txt path or None)
    for aar, out in [(a, os.path.join(TARGET, 'classes')) for a in main_aars] + \
                    [(a, os.path.join(TARGET, 'test-classes')) for a in test_aars]:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            unpack_classes(aar, z, out)
            if out.endswith('test-classes'):
                continue
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res = None
            if any(n.startswith('res/') and not n.endswith('/') for n in z.namelist()):
                for n in z.namelist():
                    if n.startswith('res/'):
                        z.extract(n, os.path.join(AAR_DIR, name))
                res = os.path.join(AAR_DIR, name, 'res')
                fix_res(res)
            rtxt = None
            if 'R.txt' in z.namelist():
                rtxt = os.path.join(AAR_DIR, name + '.R.txt')
                with open(rtxt, 'wb') as f:
                    f.write(z.read('R.txt'))
            libs.append((package, res, rtxt))

    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '21', '--target-sdk-version', '35',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-S', 'src/main/res']
    for _, res, _ in libs:
        if res:
            cmd += ['-S', res]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-J', GEN, '--output-text-symbols', TARGET, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    # the app's final ids, by "type name"
    symbols = {}
    for line in open(os.path.join(TARGET, 'R.txt')):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        symbols[(typ, name)] = (kind, value)
    # the maker's other modules (stand-ins in stubs/) read their resources from the app's R
    app_r = open(os.path.join(GEN, 'com', 'zendetor', 'gui', 'R.java')).read()
    for package in ['com.zendetor.base', 'com.zendetor.auth', 'network.particle.theme']:
        d = os.path.join(GEN, *package.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write(app_r.replace('package com.zendetor.gui;', 'package %s;' % package, 1))
    app_package = re.search(r'package="([^"]+)"', open('src/main/AndroidManifest.xml').read()).group(1)
    written = {app_package}
    for package, _, rtxt in libs:
        if not rtxt or package in written:
            continue
        written.add(package)
        types = {}
        for line in open(rtxt):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) < 4 or (parts[1], parts[2]) not in symbols:
                continue
            types.setdefault(parts[1], []).append(parts[2])
        write_r(package, types, symbols)


def write_r(package, types, symbols):
    out = ['package %s;' % package, '', 'public final class R {']
    for typ, names in sorted(types.items()):
        out.append('  public static final class %s {' % typ)
        for name in names:
            kind, value = symbols[(typ, name)]
            if kind == 'int[]':
                out.append('    public static final int[] %s = %s;' % (name, value))
            else:
                out.append('    public static final int %s = %s;' % (name, value))
        out.append('  }')
    out.append('}')
    d = os.path.join(GEN, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')


main()

/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it collects
 * the package version and every Build field into a map and appends the account string and the
 * stack trace of the exception and each of its causes. It logs that text and, when external
 * storage is mounted, writes it to a per-version folder under the cache directory. It then passes
 * the crash on to the handler that was installed before. init must run before any crash, because
 * the context and the previous handler are only set there.
 */
package com.zendetor.gui.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.annotation.Keep
import com.zendetor.gui.CacheDirUtils
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

@Keep
class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Captured in init, and called only after the crash text has been built and the write
     * attempted.
     */
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Held weakly so the handler does not keep the context alive; handleException dereferences it
     * with !!, so init must have run.
     */
    private var mContext: WeakReference<Context>? = null

    /**
     * Filled by collectDeviceInfo and never cleared, so a later crash overwrites the same keys
     * rather than adding new ones.
     */
    private val infos = HashMap<String, String>()

    private val formatter: DateFormat = SimpleDateFormat("yyyyMMdd_HHmmss_SSS")

    private var mAccount: String = "-"

    /** 文件名计数 在同一时间可能有多个错误  */
    private var fileNum: Int = 0

    /**
     * 处理异常：收集设备信息并将日志保存到文件
     *
     * @param ex 异常
     * @return 异常是否处理 true 已处理 false 未处理
     */
    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            //异常信息为空
            return false
        }
        collectDeviceInfo(mContext!!.get())
        saveCrashInfo2File(mContext!!.get(), ex)
        return true
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex 异常
     * @return 返回文件名称, 写入失败时返回 null
     */
    private fun saveCrashInfo2File(context: Context?, ex: Throwable): String? {
        // For example, two crashes in the same millisecond produce names that differ only in the
        // counter suffix, _1 then _2, so neither file overwrites the other.
        val fileName = MessageFormat.format(
            "Ex-{0}_{1}.txt",
            formatter.format(Date()),
            ++this.fileNum
        )
        val sb = StringBuffer()
        for ((key, value) in infos) {
            sb.append("$key=$value\n")
        }
        sb.append("email=$mAccount\n\n")

        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        // After the top-level trace, each cause in the chain is printed in turn until getCause
        // returns null.
        var cause: Throwable? = ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        val result = writer.toString()
        sb.append(result)
        Log.e("CrashHandler", "App crash,file name:$fileName ,log：\n$sb")

        try {
            // If storage is not mounted, nothing is written, yet the file name is still returned.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val cacheDirPath = CacheDirUtils.getCacheDirPath()
                val appContext = context!!
                // A missing or null versionName lands in the catch, so the folder becomes "no
                // version name".
                val versionName: String = try {
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName!!
                } catch (e: Exception) {
                    "no version name"
                }
                val dir =
                    File(
                        cacheDirPath,
                        EXCEPTION_FOLDER_NAME + "/" + versionName
                    )
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val fos = FileOutputStream(File(dir.absolutePath, fileName))
                fos.write(sb.toString().toByteArray())
                fos.close()
            }
            return fileName
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        mContext = WeakReference<Context>(context)
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    fun setAccount(account: String) {
        mAccount = account
    }


    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // ex is non-null here, so handleException returns true unless it throws; the crash is
        // forwarded only when a previous handler existed.
        if (handleException(ex) && mDefaultHandler != null) {
            // 处理完成后交给系统默认的异常处理器继续处理
            mDefaultHandler!!.uncaughtException(thread, ex)
        }
    }

    /**
     * Only NameNotFoundException is caught around the package lookup, so a null ctx makes the !!
     * throw out of this method.
     */
    fun collectDeviceInfo(ctx: Context?) {
        try {
            val pm =
                ctx!!.packageManager
            val pi =
                pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                val versionName =
                    if (pi.versionName == null) "null" else pi.versionName
                val versionCode = pi.versionCode.toString()
                infos["versionName"] = versionName
                infos["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Reads every static field of Build by reflection (field[null]); a field that cannot be
        // read is skipped silently.
        val fields =
            Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                infos[field.name] = field[null].toString()
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        //私有化CrashHandler的实例
        private var instance: CrashHandler? = null

        //异常保存目录
        private const val EXCEPTION_FOLDER_NAME = "exception"

        /**
         * DCL 单例
         *
         * @return CrashHandler
         */
        @JvmStatic
        fun getInstance(): CrashHandler? {
            if (null == instance) {
                synchronized(CrashHandler::class.java) {
                    if (null == instance) {
                        instance = CrashHandler()
                    }
                }
            }
            return instance
        }
    }
}

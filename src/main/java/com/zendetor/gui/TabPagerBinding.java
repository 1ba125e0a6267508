/*
 * Base binding for a tabbed pager layout that exposes an ImageView, a MagicIndicator tab strip and
 * a ViewPager to callers. It passes 0 observed fields to super and holds no variables, so it only
 * carries view references.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding(Object _bindingComponent, View _root, ImageView imageView, MagicIndicator tabIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }
}

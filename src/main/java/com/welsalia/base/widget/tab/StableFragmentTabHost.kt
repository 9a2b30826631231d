/*
 * TabHost whose tabs show fragments in a container. Each tab's fragment is created the first time
 * the tab is selected, then hidden and shown instead of replaced, so it keeps its state. setup
 * must run before addTab, because addTab reads fragmentManager and the base setup binds the tab
 * widget.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 以 Fragment 为标签内容的 TabHost；切换时隐藏/显示而不销毁，各标签页保持状态
 */
class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    private class TabInfo(val tag: String, val fragmentClass: Class<*>, val args: Bundle?) {
        var fragment: Fragment? = null
    }

    private val tabs = ArrayList<TabInfo>()
    private lateinit var fragmentManager: FragmentManager
    private var containerId = 0
    private var lastTab: TabInfo? = null
    private var tabChangeListener: OnTabChangeListener? = null

    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        setup()
        fragmentManager = manager
        this.containerId = containerId
        // The host registers itself with the base class. The override below only stores the
        // caller's listener, so fragment switching always runs before that listener.
        super.setOnTabChangedListener(this)
    }

    override fun setOnTabChangedListener(listener: OnTabChangeListener?) {
        tabChangeListener = listener
    }

    fun addTab(tabSpec: TabSpec, fragmentClass: Class<*>, args: Bundle?) {
        // Each tab gets an empty placeholder view as its content; the fragment goes into
        // containerId instead.
        tabSpec.setContent { View(context) }
        // findFragmentByTag picks up a fragment the manager already holds under this tag, for
        // example after recreation, so it is reused rather than added again.
        tabs.add(TabInfo(tabSpec.tag, fragmentClass, args).apply { fragment = fragmentManager.findFragmentByTag(tabSpec.tag) })
        // TabInfo is stored before the base addTab, because adding the first tab selects it and
        // calls onTabChanged, which must find the tab in tabs.
        addTab(tabSpec)
    }

    override fun onTabChanged(tabId: String) {
        // first throws NoSuchElementException for a tag no tab was added with.
        val tab = tabs.first { it.tag == tabId }
        if (tab !== lastTab) {
            val transaction = fragmentManager.beginTransaction()
            lastTab?.fragment?.let { transaction.hide(it) }
            val fragment = tab.fragment
            if (fragment == null) {
                tab.fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, tab.fragmentClass.name).also {
                    it.arguments = tab.args
                    transaction.add(containerId, it, tab.tag)
                }
            } else {
                transaction.show(fragment)
            }
            lastTab = tab
            transaction.commit()
        }
        tabChangeListener?.onTabChanged(tabId)
    }
}

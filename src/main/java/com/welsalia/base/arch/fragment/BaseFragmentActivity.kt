/*
 * Base activity that shows one fragment and never has a top bar. Subclasses supply the fragment
 * through createFragment. When initData receives a null bundle, the fragment goes into the appRoot
 * container. If the fragment has no arguments of its own, the intent's extras become its
 * arguments.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseActivity

abstract class BaseFragmentActivity<T : ViewBinding> : BaseActivity<T>() {

    var fragment: Fragment? = null;

    abstract fun createFragment(): Fragment?

    final override fun hasTopBar(): Boolean {
        return false
    }

    final override fun initData(bundle: Bundle?) {
        if (bundle == null) {

            fragment = createFragment()
            val arguments = fragment?.arguments
            if (intent != null && arguments == null) {
                fragment?.arguments = intent.extras
            }

            // Skips the transaction if the fragment is already attached, so it is not replaced
            // twice.
            if (!fragment!!.isAdded) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                ft.replace(R.id.appRoot, fragment!!)
                ft.commit()
            }
        }
    }
}

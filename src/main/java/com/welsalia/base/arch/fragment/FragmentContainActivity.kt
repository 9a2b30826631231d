/*
 * Generic host that shows a fragment chosen by class name in the intent. The optional IT_THEME
 * extra is applied first. The activity registers with ActivityLifecycleUtil on create and
 * unregisters on destroy.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.base.util.ActivityLifecycleUtil

class FragmentContainActivity : BaseFragmentActivity<BaseFragmentContainLayoutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any layout is inflated.
        if (intent != null && intent.hasExtra("IT_THEME")) {
            setTheme(intent.getIntExtra("IT_THEME", 0))
        }
        super.onCreate(savedInstanceState)
        ActivityLifecycleUtil.addActivity(this)
    }

    /**
     * Built once, so createFragment and getContentFragment both return the same instance.
     */
    val fragmentLazy: Lazy<Fragment> = lazy {

        val name = intent?.getStringExtra("INTENT_FRAGMENT_NAME") ?: throw RuntimeException()

        supportFragmentManager
            .fragmentFactory
            .instantiate(
                classLoader,
                name
            )

    }


    final override fun getContentFragment(): Fragment? {
        return createFragment()
    }

    final override fun onDestroy() {
        ActivityLifecycleUtil.removeActivity(this)
        super.onDestroy()
    }

    final override fun createFragment(): Fragment {
        return fragmentLazy.value
    }
}

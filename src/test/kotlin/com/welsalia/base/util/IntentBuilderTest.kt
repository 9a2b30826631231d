/*
 * Checks that IntentBuilder.startFragment opens the given fragment inside FragmentContainActivity
 * with the builder's extras as the fragment's arguments, and that setting requestCode makes it
 * start that activity for a result. Each test starts from a plain Robolectric Activity and reads
 * the intent that activity started through its shadow. The first test then builds
 * FragmentContainActivity from that intent and inspects the one fragment it created.
 */
package com.welsalia.base.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.R
import com.welsalia.base.arch.fragment.FragmentContainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A page fragment that shows the title it was opened with. */
class TitledFragment : Fragment() {
    /**
     * Showing the title argument lets one test check two things: that the extras reached the
     * fragment, and that its view was attached. The !! makes a fragment started without arguments
     * fail here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(inflater.context).apply { text = arguments!!.getString("title") }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentBuilderTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own resumed source
     * activity and its own queue of started intents.
     */
    private val from = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun startFragmentOpensTheFragmentInFragmentContainActivityWithTheExtrasAsArguments() {
        IntentBuilder(from).putExtra("title", "高等数学").putExtra("week", 3)
            .startFragment(TitledFragment::class.java)

        val intent = shadowOf(from).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        // Running what is due on the main looper lets any pending fragment transaction finish
        // before the fragment manager is read.
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = page.supportFragmentManager.fragments.single() as TitledFragment
        assertEquals(3, fragment.arguments!!.getInt("week"))
        val shown = fragment.requireView() as TextView
        assertEquals("高等数学", shown.text.toString())
        assertEquals("the fragment is in the page's container", R.id.appRoot, (shown.parent as ViewGroup).id)
        assertTrue("and on screen", shown.isAttachedToWindow && shown.rootView === page.window.decorView)
    }

    @Test
    fun aRequestCodeStartsThePageForAResult() {
        IntentBuilder(from).apply { requestCode = 7 }.putExtra("title", "课表").startFragment(TitledFragment::class.java)
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        assertEquals("课表", started.intent.getStringExtra("title"))
    }
}

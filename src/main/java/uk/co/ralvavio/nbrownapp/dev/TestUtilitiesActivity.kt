/*
 * Hosts the test tools: it inflates its layout, makes the back image close the screen and places
 * the tools fragment in the layout's container.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.os.Bundle
import app.databinding.TestUtilitiesBinding
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class TestUtilitiesActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: TestUtilitiesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TestUtilitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backImage.setOnClickListener {
            finish()
        }

        // The tools themselves live in the screen test tools fragment, in the layout's container.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_screen_test_tools, ScreenTestToolsFragment.newInstance())
                .commitNow()
        }

    }
}

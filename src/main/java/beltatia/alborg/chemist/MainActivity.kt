package beltatia.alborg.chemist

import android.os.Bundle
import beltatia.alborg.chemist.databinding.ActivityMainBinding
import beltatia.alborg.chemist.util.intentActions.IntentResolverActivity

/**
 * The launcher. activity_main hosts main_nav (loginLoadingFragment first). A launching action such
 * as actions_show_notification_tab is resolved by IntentResolverActivity and reaches the login
 * fragments when they register for it, and they pass it on to HomeActivity.
 */
class MainActivity : IntentResolverActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}

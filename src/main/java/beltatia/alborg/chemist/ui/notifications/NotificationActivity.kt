package beltatia.alborg.chemist.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import beltatia.alborg.chemist.databinding.ActivityNotificationBinding
import beltatia.alborg.chemist.viewmodel.NotificationViewModel

class NotificationActivity : AppCompatActivity(){
    private lateinit var binding :ActivityNotificationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeToolbar()

        // getInt returns 0 when extras exist but lack the "111" key; chemistID is null only when
        // there are no extras at all, so both cases reach mChemsitId.
        val chemistID = intent?.extras?.getInt("111")
        val viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        viewModel.mChemsitId = chemistID


    }
    private fun initializeToolbar(){
        binding.toolbar.toolbarTextView.append("Notification Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            onBackPressed()
        }
    }
}

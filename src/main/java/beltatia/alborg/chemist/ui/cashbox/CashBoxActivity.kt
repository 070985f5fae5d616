/*
 * Inflates the cash box layout through view binding, sets up the toolbar's title and back arrow,
 * then passes the chemist id from the launch intent into the activity-scoped CashBoxViewModel.
 */
package beltatia.alborg.chemist.ui.cashbox

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import beltatia.alborg.chemist.databinding.ActivityCashBoxBinding
import beltatia.alborg.chemist.viewmodel.CashBoxViewModel

class CashBoxActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCashBoxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeToolbar()
        // This is null when the intent has no extras, and getInt gives 0 when extras exist but
        // lack this key.
        val chemistId = intent?.extras?.getInt("111")
        ViewModelProvider(this)[CashBoxViewModel::class.java].mChemsitId = chemistId

    }

    private fun initializeToolbar() {
        binding.toolbar.toolbarTextView.append("Cash Box Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            finish()
        }
    }
}

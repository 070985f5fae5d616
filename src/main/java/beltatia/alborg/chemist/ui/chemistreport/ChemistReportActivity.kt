/*
 * Hosts the chemist report screen. onCreate inflates the view binding, sets up the toolbar, and
 * reads an integer extra from the launching intent. It stores that integer on a
 * ChemistReportViewModel, which ViewModelProvider scopes to this activity, and only then sets the
 * layout as the content view.
 */
package beltatia.alborg.chemist.ui.chemistreport

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import beltatia.alborg.chemist.databinding.ActivityChemistReport2Binding
import beltatia.alborg.chemist.viewmodel.ChemistReportViewModel

class ChemistReportActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChemistReport2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChemistReport2Binding.inflate(layoutInflater)

        // This must run after binding is assigned, because initializeToolbar reads the lateinit
        // binding and would throw if called earlier.
        initializeToolbar()
        // This is null when the intent has no extras; when extras exist but lack the key, getInt
        // yields 0.
        val chemistId = intent?.extras?.getInt("111")
        val chemistReportViewModel = ViewModelProvider(this).get(ChemistReportViewModel::class.java)
        chemistReportViewModel.mChemsitId = chemistId

        setContentView(binding.root)
    }

    private fun initializeToolbar() {
        // append adds this text after any text the layout already gives the toolbar title.
        binding.toolbar.toolbarTextView.append("Chemist Report ")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            finish()
        }
    }

}

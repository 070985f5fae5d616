/*
 * Hosts the visit-creation screens and passes the chemist id from the launching intent to the
 * activity-scoped CreateVisitFlowViewModel, which the step fragments obtain through
 * ViewModelProvider(requireActivity()).
 */
package beltatia.alborg.chemist.ui.createvisit

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import beltatia.alborg.chemist.databinding.ActivityCreateVisitBinding
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel

class CreateVisitActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateVisitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateVisitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the intent has no extras; if there are extras but no such key, getInt gives 0.
        val chemistId = this.intent?.extras?.getInt("111")
        // A local lazy delegate: the view model is first fetched on the assignment below.
        val viewModel: CreateVisitFlowViewModel
                by lazy { ViewModelProvider(this).get(CreateVisitFlowViewModel::class.java) }

        viewModel.mChemsitId = chemistId
        Log.d("Chemist d", chemistId.toString())
    }
}

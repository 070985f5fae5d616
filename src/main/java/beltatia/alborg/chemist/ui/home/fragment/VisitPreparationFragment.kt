/*
 * Lists a visit's preparation questions and sends each answer to the server, allowing only the top
 * question to be confirmed. It then moves on to the survey screen. Questions arrive through the
 * visitQuestions observer and are copied into the mutable questions list, which drives the
 * RecyclerView. Each successful confirmation removes that question and rebuilds the list from what
 * remains. Once nothing is left, the fragment navigates to the survey. State is shared through
 * activity-scoped view models, which also supply the selected visit and the chemist id that each
 * request needs.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentVisitPreparationBinding
import beltatia.alborg.chemist.databinding.ItemVisitpreparationquestionBinding
import beltatia.alborg.chemist.directadapter.GenericViewHolder
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.disable
import beltatia.alborg.chemist.extensions.enable
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.PreparationQuestion
import beltatia.alborg.chemist.model.login.UpdatePrepValueRequest
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel

import kotlinx.coroutines.launch

class VisitPreparationFragment: Fragment() {

    private lateinit var binding: FragmentVisitPreparationBinding
    lateinit var visitsViewModel: VisitsFlowViewModel
    /**
     * Questions still unanswered; stays null until visitQuestions first emits.
     */
    var questions: MutableList<PreparationQuestion>? = null
    lateinit var loginViewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentVisitPreparationBinding.inflate(layoutInflater)
        // Scoped to the activity, so selectedVisit and chemistId must already be set elsewhere
        // before any answer is confirmed.
        visitsViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        visitsViewModel.visitQuestions.observe(viewLifecycleOwner)
        {
            // A fresh list is filled so later removals never change the emitted list, and every
            // emission replaces any progress made so far.
            questions = mutableListOf()
            questions!!.addAll(it!!)
            buildQuestionsRecyclerView(questions!!)
        }
        binding.top.apply {
            toolbarTextView.setText(requireContext().getString(R.string.visit_preparations))
            val toolbarBack = this.toolbarBack
            toolbarBack.visible()
            toolbarBack.setOnClickListener { toolbarBack.findNavController().popBackStack() }
        }
        binding.continueBtn.setOnClickListener {
            // Only a loaded, empty list passes: null gives null != true and an unanswered question
            // gives false != true, both showing the snackbar.
            if(questions?.isEmpty() != true) {
                showSnackBar("Please answer all questions")
                return@setOnClickListener
            }
            findNavController().navigate(R.id.action_visitPreparationFragment_to_userSurveyFragment)
        }
        // Only failures are handled here; results reach the screen only through the visitQuestions
        // observer above.
        visitsViewModel.getVisitQuestionInBackground{
            showSnackBar("Error !")
        }
        return binding.root
    }

    fun buildQuestionsRecyclerView(data: List<PreparationQuestion>)
    {
        val itemBinding = ItemVisitpreparationquestionBinding.inflate(layoutInflater)
        val rv = binding.includeLayout.rvTests2
        rv.setLinearLayoutManager(requireContext())
        // One row per remaining question, bound by position i.
        rv.adapter = SingleLayoutAdapter(itemBinding,data.size){
            holder: GenericViewHolder, i: Int ->
            val layout = holder.binding as ItemVisitpreparationquestionBinding
            val prepQuestion = data[i]
            layout.tvTestName.setText(prepQuestion.NAME)
            // Only the first question can be confirmed
            if(i!=0)
                layout.bConfirm.disable()
            else
                layout.bConfirm.enable()

            layout.etPreprinteBarcodeValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Strips disallowed special characters from the answer
                override fun afterTextChanged(s: Editable) {
                    // Calling setText inside afterTextChanged fires this watcher again, but the
                    // cleaned text no longer matches, so the loop stops after one extra pass; for
                    // example "a.b_c" becomes "abc".
                    var result: String = s.toString()
                    if (result.contains("[$,.#@?*_]".toRegex())) {
                        result = result.replace("[$,.#@?*_]".toRegex(), "")
                        layout.etPreprinteBarcodeValue.setText(result)
                    }
                }
            })
            // Question 779 must be answered with "yes"
            if(prepQuestion.PREPERATIONID ==779.00)
                layout.etPreprinteBarcodeValue.setText("yes")
            layout.bConfirm.setOnClickListener{
                // Whitespace-only answers are rejected here, so the length check below counts at
                // least one visible character.
                if(layout.etPreprinteBarcodeValue.text.isNullOrBlank()) {
                    showSnackBar("PLease answer the question first !")
                    return@setOnClickListener
                }
                // Length counts every character, so "no" passes and a single letter is refused;
                // the prefilled "yes" has three.
                if(layout.etPreprinteBarcodeValue.text.length >= 2)
                {
                    if(prepQuestion.PREPERATIONID ==779.00 && layout.etPreprinteBarcodeValue.text.toString()!= "yes")
                    {
                        showSnackBar("answer must be yes")
                    }else
                    {
                        lifecycleScope.launch{
                            // PREPERATIONID is compared as a double, so it is sent as an integer
                            // string, for example 779.0 becomes "779".
                            val prepRequest: UpdatePrepValueRequest =
                                UpdatePrepValueRequest(
                                    visitsViewModel.selectedVisit!!.VisitCode,
                                    prepQuestion.PREPERATIONID.toInt().toString(),
                                    layout.etPreprinteBarcodeValue.text.toString(),
                                    loginViewModel.chemistId!!.toString()
                                )
                            // The first callback receives the server response and the second
                            // handles a failed call; both report errors with the same snackbar.
                            visitsViewModel.updateVisitPrepValue(
                                prepRequest,
                                {
                                    when(it.statusCode){
                                        200->{
                                            // Only status 200 with non-null data counts as saved;
                                            // any other status or empty data leaves the question
                                            // in place.
                                            if(it.data != null){
                                                // Removal is by id, so every entry sharing that id
                                                // goes at once, and the next remaining question
                                                // becomes the top, confirmable row.
                                                questions!!.removeAll { it2 -> it2.PREPERATIONID == prepQuestion.PREPERATIONID }
                                                if(questions!!.isEmpty())
                                                    // Navigation runs from the RecyclerView's controller
                                                    // once the last question is saved, so the continue
                                                    // button is not needed.
                                                    rv.findNavController().navigate(R.id.action_visitPreparationFragment_to_userSurveyFragment)
                                                else
                                                    buildQuestionsRecyclerView(questions!!)
                                            }else{
                                                showSnackBar("Error!")
                                            }
                                        }
                                        else->{
                                            showSnackBar("Error!")
                                        }
                                    }
                                },
                                {
                                    showSnackBar("Error!")
                                })
                        }
                    }
                }
                else
                    {
                        showSnackBar("2 letters at least")
                    }
                }
        }
    }
}

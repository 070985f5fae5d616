/*
 * Shows the survey questions for the selected visit and collects one answer string per question
 * before sending them. Questions arrive through the activity-scoped VisitsFlowViewModel, and each
 * delivery resets answers to one empty string per question and rebuilds the question list. Each
 * row shows free text (type 1), two radio buttons (type 2), or a nested option list of radio
 * buttons (type 3) or checkboxes (type 4). Row listeners write into answers and set userAnswerd,
 * and nested option states are kept in checkedItems so they survive rebinding. Confirm turns the
 * non-blank answers into QuestionAnswer entries and submits them only when every question has one.
 */
package beltatia.alborg.chemist.ui.home.fragment.survey

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentSurveyBinding
import beltatia.alborg.chemist.databinding.ItemQuestionCOrRBinding
import beltatia.alborg.chemist.databinding.ItemQuestionsBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.disable
import beltatia.alborg.chemist.extensions.enable
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.Answers
import beltatia.alborg.chemist.model.login.AnswerSurveyQuesRequest
import beltatia.alborg.chemist.model.login.QuestionAnswer
import beltatia.alborg.chemist.model.login.SurveyQue
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SurveyFragment : Fragment() {

    /**
     * Rebuilt from answers on each Confirm; its size compared with the question count decides
     * whether the request is sent.
     */
    val answerQues = mutableListOf<QuestionAnswer>()
    private lateinit var binding: FragmentSurveyBinding

    private var surveyQues : MutableList<SurveyQue>? = null
    /**
     * One entry per question, indexed by the question's adapter position: typed text for type 1,
     * "0" or "1" for type 2, comma-joined option IDs for types 3 and 4; an empty or blank entry
     * counts as unanswered.
     */
    private lateinit var answers : MutableList<String>
    /**
     * Set true by any answer listener and set false only when the view is created; while false,
     * Confirm skips submission and navigates straight on.
     */
    private var userAnswerd by Delegates.notNull< Boolean> ()
    /**
     * Maps questionId plus option ID to the option's checked state, read back each time a nested
     * option row is bound. Example: question 5 with option 12 uses key 17; get returns false for a
     * key never put.
     */
    private lateinit var checkedItems: SparseBooleanArray
    lateinit var visitsViewModel: VisitsFlowViewModel
    lateinit var loginViewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
       binding = FragmentSurveyBinding.inflate(layoutInflater)

        // Both view models come from the activity, so the questions, the selected visit and
        // chemistId are state shared with other screens.
        visitsViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        userAnswerd = false
        checkedItems = SparseBooleanArray()

        // Each emission copies the list and replaces answers with empty strings of the same
        // length, so answers from an earlier emission are dropped; three questions give ["", "",
        // ""].
        visitsViewModel.surveyQuestions.observe(viewLifecycleOwner) {
            surveyQues= mutableListOf()
            surveyQues!!.addAll(it)

            val answers1 = MutableList(surveyQues!!.size){""}

            // Must be assigned before the adapter is built, because binding each row reads
            // answers[position].
            answers = answers1
            binding.wait.visibility = View.GONE
            buildSurveyQuestionsRecyclerView(surveyQues!!)
        }

        // Starts the fetch whose result reaches the observer above; the lambda runs on failure,
        // and the wait indicator is hidden only by that observer.
        getSurveyQue()

        initToolBar()










        binding.bConfirm.setOnClickListener { view ->
            view.hideKeyboard(requireContext())
            lifecycleScope.launch {


                // With no answer listener fired, no request is made and the same navigation as a
                // successful submit runs.
                if (!userAnswerd) {
                    findNavController().navigate(R.id.action_visitPreparationFragment_to_testCollectionFragment)
                }else{
                    // Disabled so repeated taps cannot start a second submission; the result
                    // branches below re-enable it.
                    binding.bConfirm.disable()

                    getAnswers2(answers , surveyQues!!)



                    Log.d("test" , answerQues.toString())

                    // getAnswers2 drops only blank entries, so equal sizes mean every question has
                    // an answer; four questions with one untouched give 3 and block the send.
                    if (answerQues.size == surveyQues!!.size) {
                        lifecycleScope.launch {
                            // The request carries the selected visit's code, chemistId as a string
                            // and the collected pairs.
                            val res = visitsViewModel.answerSurveyQues(AnswerSurveyQuesRequest(visitsViewModel.selectedVisit!!.VisitCode , loginViewModel.chemistId.toString() , answerQues))
                            if (res!!.isSuccess) {
                                showSnackBar("Answer Done" , Color.GREEN)
                                binding.bConfirm.enable()
                                findNavController().navigate(R.id.action_visitPreparationFragment_to_testCollectionFragment)
                            } else {
                                showSnackBar("Error" , Color.RED)
                                binding.bConfirm.enable()
                            }
                        }

                    }else{
                        showSnackBar("Please Answer All Questions" , Color.RED)
                        binding.bConfirm.enable()
                    }
                }


            }
        }



        return binding.root
    }
    private fun initToolBar() {
        binding.toolbar.toolbarTextView.text = requireContext().getString(R.string.user_survey)
        binding.toolbar.toolbarBack.apply {
            visible()
            setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun getSurveyQue() {
        visitsViewModel.getSurveyQuestionInBackground() {
            showSnackBar("Error !")
        }
    }
    /**
     * Fills the nested option list of one type 3 or 4 question: type 1 shows radio buttons, type 2
     * checkboxes, and index is the parent question's slot in answers. On each click the toggled
     * state is stored under questionId plus option ID, then getRcyAnswers joins the checked
     * options of the attached rows into answers[index]. Nothing here unchecks other options, so
     * several IDs can be joined for one question.
     */
    fun buildAnswersRecyclerView(data: List<Answers?> , recycler : RecyclerView, type : Int , questionId : Int , index : Int) {
        val answerBinding = ItemQuestionCOrRBinding.inflate(layoutInflater)
        recycler.setLinearLayoutManager(requireContext())
        recycler.setAdapter(SingleLayoutAdapter(answerBinding, data.size) { holder, position ->
            val itemBinding = holder.binding as ItemQuestionCOrRBinding
            // The click listener set in this block is replaced by the one set further down for the
            // same type, so only the later one runs.
            if (type == 1){
                itemBinding.radio.visibility = View.VISIBLE
                itemBinding.radio.text = data[position]!!.ENGLISHANSWER
                itemBinding.radio.setOnClickListener {
                    recycler.adapter?.notifyDataSetChanged()
                }
            }
            if (type == 2){
                itemBinding.checkbox.visibility = View.VISIBLE
                itemBinding.checkbox.text = data[position]!!.ENGLISHANSWER
                itemBinding.checkbox.setOnClickListener {
                    recycler.adapter?.notifyDataSetChanged()
                }
            }
            if (type == 1){
                itemBinding.radio.visibility = View.VISIBLE
                itemBinding.radio.text = data[position]!!.ENGLISHANSWER
                // Restores the checked state saved by an earlier click, since a rebind creates the
                // view from the layout again.
                itemBinding.radio.isChecked = checkedItems.get((questionId+data[position]!!.ID).toInt())

                itemBinding.radio.setOnClickListener {
                    val toggleBool = itemBinding.radio.isChecked
                    checkedItems.put((questionId+data[position]!!.ID).toInt(),toggleBool)
                    userAnswerd = true

                    // Recomputed from the row views on every click, so answers[index] always
                    // reflects all currently checked options, not just this one.
                    val s = getRcyAnswers(data , recycler, type)
                    answers[index] = s

                }
            }
            if (type == 2){
                itemBinding.checkbox.visibility = View.VISIBLE
                itemBinding.checkbox.text = data[position]!!.ENGLISHANSWER
                itemBinding.checkbox.isChecked = checkedItems.get((questionId+data[position]!!.ID).toInt())
                itemBinding.checkbox.setOnClickListener {
                    val toggleBool = itemBinding.checkbox.isChecked
                    checkedItems.put((questionId+data[position]!!.ID).toInt(),toggleBool)
                    userAnswerd = true

                    val s = getRcyAnswers(data , recycler, type)
                    answers[index] = s


                }

            }


        })


    }

    /**
     * One row per question; each row makes visible only the section matching QUESTIONTYPE 1 to 4
     * and prefills it from answers[position].
     */
    private fun buildSurveyQuestionsRecyclerView(data: MutableList<SurveyQue>) {
        Log.e("alexTest", data.size.toString())

        val surveyQuestionsBinding = ItemQuestionsBinding.inflate(layoutInflater)
        binding.rvQuestions.setLinearLayoutManager(requireContext())
        binding.rvQuestions.setAdapter(SingleLayoutAdapter(surveyQuestionsBinding, data.size) { holder, position ->
            val itemBinding = holder.binding as ItemQuestionsBinding
            // Holders marked non-recyclable are not reused for other positions, so a listener
            // added below keeps writing into its own question's slot.
            holder.setIsRecyclable(false);

            itemBinding.quesTitle.text = data[position].ENGLISHQUESTIONTEXT

            if (data[position].QUESTIONTYPE == 1L){
                itemBinding.Type1.visibility = View.VISIBLE
                // Prefills text kept in answers when a row is bound again.
                if (!answers[position].isBlank()){
                    itemBinding.writeAnswer.setText(answers[position])

                }

                itemBinding.writeAnswer.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable) {
                        // The answer is stored at once, on the main thread, so a Confirm that
                        // follows straight away reads it, and typing in another row loses nothing.
                        answers[position] = s.toString()
                        userAnswerd = true
                    }
                })

            }
            if (data[position].QUESTIONTYPE == 2L){
                itemBinding.Type2.visibility = View.VISIBLE

                if (!answers[position].isBlank()) {
                    // "0" selects radioTrue; any other non-blank value selects radioFalse.
                    if (answers[position] == "0") {
                        itemBinding.radioTrue.isChecked = true
                        itemBinding.radioFalse.isChecked = false
                    } else {
                        itemBinding.radioTrue.isChecked = false
                        itemBinding.radioFalse.isChecked = true
                    }
                }

                itemBinding.radioTrue.setOnClickListener {
                    answers[position] = "0"
                    userAnswerd = true
                }

                itemBinding.radioFalse.setOnClickListener {
                    answers[position] = "1"
                    userAnswerd = true
                }

            }
            if (data[position].QUESTIONTYPE == 3L){
                itemBinding.Type3.visibility = View.VISIBLE
               val  data3 = data[position].AnsweOptions
               // The question ID keys checkedItems, and position is the slot in answers that the
               // nested list writes to.
               buildAnswersRecyclerView(data3 , itemBinding.multipleChoice , 1 , data[position].ID.toInt() , position)

            }
            if (data[position].QUESTIONTYPE == 4L){
                itemBinding.Type4.visibility = View.VISIBLE
                val  data4 = data[position].AnsweOptions
               buildAnswersRecyclerView(data4 , itemBinding.checkList , 2 , data[position].ID.toInt() , position)



            }
            // The per-row confirm is hidden; all submission goes through bConfirm.
            itemBinding.qusConfirm.visibility = View.GONE





        })





    }

    /**
     * Reads answers from the row views rather than from answers: scrolls to each position, waits
     * 500 ms so the row is laid out, then takes its text, radio choice or joined option IDs.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * then throws.
     */
    suspend fun getAnswers (data : MutableList<SurveyQue>) {
        binding.scrollView.scrollTo(0 , 0)
        answerQues.clear()
        for (position in 0 ..  binding.rvQuestions.adapter!!.itemCount-1) {
            binding.rvQuestions.smoothScrollToPosition(position)
            delay(500)
            val viewHolder = binding.rvQuestions.findViewHolderForAdapterPosition(position)!!
            val itemBinding = ItemQuestionsBinding.bind(viewHolder.itemView)
            if (data[position].QUESTIONTYPE == 1L) {
                val answer = itemBinding.writeAnswer.text.toString()
                if (!answer.isBlank()) {
                    answerQues.add(QuestionAnswer(data[position].ID.toInt(), answer))
                }
            }
            if (data[position].QUESTIONTYPE == 2L) {
                if (itemBinding.radioTrue.isChecked) {
                    answerQues.add(QuestionAnswer(data[position].ID.toInt(), "0"))
                }
                if (itemBinding.radioFalse.isChecked) {
                    answerQues.add(QuestionAnswer(data[position].ID.toInt(), "1"))
                }
            }
            if (data[position].QUESTIONTYPE == 3L) {
                val  data3 = data[position].AnsweOptions
                 val res = getRcyAnswers(data3 , itemBinding.multipleChoice, 1)

                if (!res.isBlank()){
                    answerQues.add(QuestionAnswer(data[position].ID.toInt(), res))
                }



            }
            if (data[position].QUESTIONTYPE == 4L){
                val  data4 = data[position].AnsweOptions
                val res = getRcyAnswers(data4 , itemBinding.checkList, 2)

                if (!res.isBlank()){
                    answerQues.add(QuestionAnswer(data[position].ID.toInt(), res))
                }


            }



        }
    }


    /**
     * Pairs each non-blank answers entry with the ID of the question at the same index, relying on
     * both lists having the same length as the observer sets them. Example: answers ["yes", "",
     * "3,7"] for question IDs 10, 11, 12 give (10, "yes") and (12, "3,7").
     */
    suspend fun getAnswers2 (answers : MutableList<String>, ques : MutableList<SurveyQue>) {
        answerQues.clear()
        for (position in 0 .. answers.size-1) {

                val answer = answers[position]
                if (!answer.isBlank()) {
                    answerQues.add(QuestionAnswer(ques[position].ID.toInt(), answer))
                }


        }
    }



    /**
     * Joins with commas, in child order, the IDs of the checked options among the rows currently
     * attached to recycler, looking up child i in data at index i. Example: IDs 4, 9, 15 with the
     * first and last checked give "4,15"; none checked gives an empty string.
     */
    fun getRcyAnswers( data : List<Answers?> , recycler : RecyclerView , type : Int) : String {
        var res = ""
        for (position in 0 ..  recycler.childCount-1) {
            val holder : RecyclerView.ViewHolder = recycler.getChildViewHolder(recycler.getChildAt(position))
            val binding = ItemQuestionCOrRBinding.bind(holder.itemView)
            if (type == 1 && binding.radio.isChecked){
                // An empty result means this is the first match, so no leading comma is added.
                if (res == ""){
                    res = data[position]!!.ID.toString()
                }else{
                    res += ","+ data[position]!!.ID.toString()
                }
            }
            if (type == 2 && binding.checkbox.isChecked){
                if (res == ""){
                    res = data[position]!!.ID.toString()
                }else{
                    res += ","+ data[position]!!.ID.toString()
                }
            }


        }
        return res
    }


}

/*
 * Runs a multiple-choice quiz fetched from the server. onCreate requests the question list,
 * getApiResponse stores it in hifdhQuizeModel, and setupExam shows the question at questionCounter
 * with its options in a RecyclerView. The adapter reports the chosen option through a RigthAnswer
 * callback, which adds to answer when that option equals the question's correct answer. Tapping
 * the next button advances questionCounter and question together until the last question; after
 * that, answerDisplay shows the score in a dialog and the counters are reset. The dialog's OK
 * button opens the dashboard and closes this screen.
 */
package com.prilalor.activity

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.adapter.HidhQuizeAdapter
import com.prilalor.bean.HifdhQuizeModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.common_controls.LoggE
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.interFace.RigthAnswer
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.STATUS_CODE
import com.prilalor.utility.TEST_QUESTION

class Act_Quize : Act_Base(), ApiResponseInterface, View.OnClickListener {
    private var recycelviewCick = true
    /**
     * Number shown in the "Q." label; it starts at 1 and stays one ahead of questionCounter while
     * the quiz runs.
     */
    private var question = 1
    private lateinit var hifdhQuizeModel: HifdhQuizeModel
    private var hidhQuizeAdapter: HidhQuizeAdapter? = null
    /**
     * Count of callbacks whose chosen option matched the correct answer; shown as the score.
     */
    private var answer = 0
    /**
     * Set from the size of the fetched data; it stays 0 until a successful response arrives.
     */
    internal var totalNoOfQuestion = 0
    internal var questionCounter = 0//index of the current question
    private var answerDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_quize)
        // The request starts before initData creates answerDialog; answerDisplay needs the dialog
        // to exist, which holds once onCreate has finished.
        testApiCalling()
        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
    }

    override fun initIds() {

    }

    override fun initComponent() {

    }

    fun testApiCalling() {
        if (isNetWork(this)) {
            ApiRequest(
                this,
                ApiInitialize.initialize(ApiInitialize.API_URL).quetionList(),
                TEST_QUESTION,
                true,
                this
            )
        }
    }

    override fun initToolbar() {
       findViewById<Toolbar>(R.id.tbcustomToolabr).setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white))
        findViewById<ImageView>(R.id.imgToolbarBack).setImageDrawable(resources.getDrawable(R.drawable.ic_back_arrow))
        findViewById<ImageView>(R.id.iv_custom_app_icon).visibility=View.VISIBLE
        findViewById<RegularTextview>(R.id.tvToolbarName).visibility=View.GONE
    }


    override fun initListeners() {
        findViewById<LinearLayout>(R.id.nextQuestion).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgToolbarBack).setOnClickListener(this)

    }

    override fun initData() {
        // Created once and reused; answerDisplay fills in and shows this same dialog.
        answerDialog = Dialog(this, R.style.DialogCustomTheme)

    }

    private fun setAdapter(option: MutableList<HifdhQuizeModel.Data.Option>) {
        findViewById<RecyclerView>(R.id.rvquestionList).layoutManager = LinearLayoutManager(
            getActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.rvquestionList).setHasFixedSize(true)
        // The adapter also gets the current question's correct answer, while scoring happens in
        // the callback below, using questionCounter as it is when the option is picked.
        hidhQuizeAdapter =
            HidhQuizeAdapter(getActivity(), option, hifdhQuizeModel.data[questionCounter].answer, object : RigthAnswer {

                override fun RigthAnswer(position: Int) {
                    // Compares the answer text with the option field of the item at the tapped
                    // position; only an exact match adds a point.
                    if (hifdhQuizeModel.data[questionCounter].answer == hifdhQuizeModel.data[questionCounter].option.get(position).option) {
                        answer += 1
                    }
                }

            })
        Log.e("answer", "answer count" + answer)
        findViewById<RecyclerView>(R.id.rvquestionList).adapter = hidhQuizeAdapter
    }


    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
        if (apiResponseManager.type == TEST_QUESTION) {
            hifdhQuizeModel = apiResponseManager.response as HifdhQuizeModel
            if (hifdhQuizeModel.statusCode == STATUS_CODE) {
                // setupExam also recomputes totalNoOfQuestion, so both paths leave it equal to the
                // data size.
                totalNoOfQuestion = hifdhQuizeModel.data.size
                LoggE("totalNoOfQuestion", "totalNoOfQuestion==>" + totalNoOfQuestion)
                setupExam()

            }
        }
    }

    fun setupExam() {

        totalNoOfQuestion = hifdhQuizeModel.data.size
        // An empty list shows nothing and leaves the adapter unset.
        if (totalNoOfQuestion > 0) {
            // For question 1 the label reads "Q.1 " followed by the question text.
            findViewById<RegularTextview>(R.id.tvHidhAndQuize).text = "Q.${question}" + " " + hifdhQuizeModel.data[questionCounter].question
            setAdapter(hifdhQuizeModel.data[questionCounter].option)
        }
    }

    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.nextQuestion)) {
            LoggE("TAG","Counter-->"+questionCounter)
            // With 5 questions the counter runs from 0 to 4; a tap at 4 fails 4 < 4 and ends the
            // quiz. Before any data arrives, 0 < -1 fails, so the first tap already shows a score
            // of 0 out of 0.
            if (questionCounter < totalNoOfQuestion-1) {
                questionCounter++
                question++
                setupExam()
            } else {
                // The dialog text is written here, before the counters below are cleared, so it
                // shows the final totals.
                answerDisplay()
                answer=0
                totalNoOfQuestion=0
                questionCounter=0
                question=0

            }

        } else if (v == findViewById<ImageView>(R.id.imgToolbarBack)) {
            onBackPressed()

        }
    }

    fun answerDisplay() {
        answerDialog!!.setContentView(R.layout.dialog_open_answer_display)
        // Neither back nor an outside touch closes the dialog, so OK is the only way out of it.
        answerDialog!!.setCancelable(false)
        answerDialog!!.setCanceledOnTouchOutside(false)
        answerDialog!!.window.setBackgroundDrawableResource(android.R.color.transparent)
        answerDialog!!.window.setFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        val score:RegularTextview=answerDialog!!.findViewById(R.id.tvScore)
        val totalNo:RegularTextview=answerDialog!!.findViewById(R.id.tvTotalQuestion)
        totalNo.text= "Total number of question: "+totalNoOfQuestion
        score.text= "Your Score is: "+answer
        answerDialog!!.findViewById<RegularTextview>(R.id.btnok).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Leaving through OK opens the dashboard, plays the slide animation and finishes
                // this activity, so the quiz is not left on the back stack.
                startActivity(Intent(this@Act_Quize,Act_Dashbord::class.java))
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
                answerDialog!!.dismiss()
                finish()
            }
        })
        answerDialog!!.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1, 0)

    }


}

/*
 * Plays the quiz opened from dashboard tile 2 through two questions of three options each. open()
 * sets the questions reply and keeps the started screen in quiz, which the helpers read. pick()
 * clicks an option row, colors() reads the three rows' backgrounds, next() moves on, and result()
 * reads the score dialog.
 */
package com.prilalor

import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.prilalor.activity.Act_Dashbord
import com.prilalor.activity.Act_Quize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class QuizTest : AppTest() {
    private lateinit var quiz: Act_Quize

    /**
     * The right answers are B1 at row 1 and C2 at row 2.
     */
    private val questions = """[
        {"question":"First?","option":[{"option":"A1"},{"option":"B1"},{"option":"C1"}],"answer":"B1"},
        {"question":"Second?","option":[{"option":"A2"},{"option":"B2"},{"option":"C2"}],"answer":"C2"}]"""

    private fun open() {
        reply("question_list", questions)
        val dashboard = dashboard()
        tap(dashboard.findViewById(R.id.rvDashBord), 2)
        quiz = started(dashboard)
    }

    private fun row(i: Int) = quiz.findViewById<RecyclerView>(R.id.rvquestionList).layoutManager!!.findViewByPosition(i)!!

    private fun pick(i: Int) {
        row(i).findViewById<View>(R.id.llItemRow).performClick()
        settle()
    }

    /**
     * A row whose background is not a ColorDrawable, such as one that was never marked, gives
     * null.
     */
    private fun colors() = (0..2).map { (row(it).background as? ColorDrawable)?.color }

    private fun color(id: Int) = ContextCompat.getColor(quiz, id)

    private fun next() {
        quiz.findViewById<View>(R.id.nextQuestion).performClick()
        settle()
    }

    private fun result(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return listOf(R.id.tvScore, R.id.tvTotalQuestion).map { dialog.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun asksTheQuestionsMarksThePicksAndReturnsToTheDashboardWithTheScore() {
        open()
        assertEquals("Q.1 First?", quiz.findViewById<TextView>(R.id.tvHidhAndQuize).text.toString())
        assertEquals(listOf("A1", "B1", "C1"), (0..2).map { row(it).findViewById<TextView>(R.id.tvItemRowQuestion).text.toString() })
        pick(1)
        // A right pick marks only that row green.
        assertEquals(listOf(null, color(R.color.green), null), colors())

        next()
        assertEquals("Q.2 Second?", quiz.findViewById<TextView>(R.id.tvHidhAndQuize).text.toString())
        assertEquals(listOf(null, null, null), colors())
        pick(0)
        // A wrong pick marks that row red and the right answer green.
        assertEquals(listOf(color(R.color.red_back), null, color(R.color.green)), colors())

        next()
        assertEquals(listOf("Your Score is: 1", "Total number of question: 2"), result())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnok).performClick()
        assertEquals(Act_Dashbord::class.java.name, nextIntent(quiz)!!.component!!.className)
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun onlyTheFirstPickOfAQuestionCounts() {
        open()
        // Trace of the score: A1 is wrong and counts 0, B1 is ignored, C2 is right and counts 1,
        // and the repeated C2 is ignored, giving 1 of 2.
        pick(0)
        pick(1)
        assertEquals(listOf(color(R.color.red_back), color(R.color.green), null), colors())
        next()
        pick(2)
        pick(2)
        next()
        assertEquals(listOf("Your Score is: 1", "Total number of question: 2"), result())
    }
}

/*
 * Runs one multiple-choice quiz question in which each HifdhQuizeModel.Data.Option is a tappable
 * row and answer holds the text of the right option. The first tap reports the tapped position to
 * the RigthAnswer listener, records the pick, finds the row whose option text equals answer and
 * asks for a full rebind. bind then colours the rows from the shared fields row_selected and
 * selelctedItemPosstion, so later taps change nothing.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.prilalor.R
import com.prilalor.bean.HifdhQuizeModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.interFace.RigthAnswer

import java.lang.ref.WeakReference

class HidhQuizeAdapter(var context: Context, var subCategory: List<HifdhQuizeModel.Data.Option>, var answer: String, var listner: RigthAnswer) : RecyclerView.Adapter<HidhQuizeAdapter.SubViewHolder>() {
    var temp = 0
    /**
     * Position of the row the user tapped, or -1 while no option has been picked yet; the click
     * listener checks it.
     */
    var row_selected = -1
    /**
     * Position of the option whose text equals answer, or -1 until the first tap has found it.
     */
    var selelctedItemPosstion = -1
    var questionCounter = 0

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory, listner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.item_row_hidh_qiize, parent, false)
        return SubViewHolder(listItem)
    }

    fun getSelectedList(): List<HifdhQuizeModel.Data.Option> {
        return subCategory
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int, subCategoryList: List<HifdhQuizeModel.Data.Option>, listner: RigthAnswer) {
            // The listener is reached through a WeakReference, and the position it receives is
            // getAdapterPosition at the moment of the click.
            val objectWeakReference = WeakReference<RigthAnswer>(listner)
            val tvItemRowQuestion = itemView.findViewById<RegularTextview>(R.id.tvItemRowQuestion)
            tvItemRowQuestion?.setText(subCategoryList[position].option)
            itemView.findViewById<LinearLayout>(R.id.llItemRow).setOnClickListener({
                // Only the first pick counts; afterwards the correct option is marked
                if (row_selected == -1) {
                    objectWeakReference.get()!!.RigthAnswer(this@SubViewHolder.getAdapterPosition())
                    row_selected = position
                    // notifyDataSetChanged only schedules the rebind, so by the time the rows are
                    // bound again the loop below has already set selelctedItemPosstion.
                    notifyDataSetChanged()
                    val size = subCategoryList.size
                    for (i in 0 until size) {
                        Log.e(SubViewHolder::class.java.simpleName, "Name==> " + subCategoryList[i].option)
                        if (subCategoryList[i].option == answer) {
                            // This performClick re-enters the listener on the tapped row, which
                            // now does nothing because row_selected is already set.
                            itemView.findViewById<LinearLayout>(R.id.llItemRow).performClick()
                            selelctedItemPosstion = i
                            Log.e(SubViewHolder::class.java.simpleName, "true ==> $i")

                        } else {
                            Log.e(SubViewHolder::class.java.simpleName, "false")
                        }
                    }

                }
            })
            if (selelctedItemPosstion == position) {

                itemView.findViewById<LinearLayout>(R.id.llItemRow).setBackgroundColor(ContextCompat.getColor(context, R.color.green))
            }
            // Example: with options A, B and C, answer "B" and a tap on C, row_selected is 2 and
            // selelctedItemPosstion is 1. B turns green, C turns red_back with the check icon, and
            // A and B show ic_uncheck.
            if (row_selected == position) {
                if (answer == subCategoryList[position].option) {
                    itemView.findViewById<LinearLayout>(R.id.llItemRow).setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                } else {
                    itemView.findViewById<LinearLayout>(R.id.llItemRow).setBackgroundColor(ContextCompat.getColor(context, R.color.red_back))
                }
                itemView.findViewById<ImageView>(R.id.ivItemRowCheckUncheck).setImageResource(R.drawable.ic_check)
            } else {
                itemView.findViewById<ImageView>(R.id.ivItemRowCheckUncheck).setImageResource(R.drawable.ic_uncheck)

            }
        }
    }


}

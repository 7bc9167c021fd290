/*
 * Shows the thumbnails of HIfdhToolsTipsModel.Data.Image entries, one
 * item_row_hifdh_tool_image_displaty row per image, with Glide loading each thumbUrl into
 * ivSipeBackgroundImage. While an image loads, the row shows an animated circular spinner tinted
 * with colorAccent. Glide swaps the image in for the spinner once the image arrives. Each position
 * has its own view type, so a holder is only reused for the position it was created for.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.widget.CircularProgressDrawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.prilalor.R
import com.prilalor.bean.HIfdhToolsTipsModel

class HefdhToolsTipsImageSipeAdapter(var context: Context, var subCategory: List<HIfdhToolsTipsModel.Data.Image>) : RecyclerView.Adapter<HefdhToolsTipsImageSipeAdapter.SubViewHolder>() {


    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.item_row_hifdh_tool_image_displaty, parent, false)
        return SubViewHolder(listItem)
    }

    fun getSelectedList(): List<HIfdhToolsTipsModel.Data.Image> {
        return subCategory
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int, subCategoryList: List<HIfdhToolsTipsModel.Data.Image>) {
            // A new spinner is built on every bind. The stroke width of 3 and centre radius of 25
            // are in pixels. The start() call is needed, or the placeholder would stay still
            // instead of spinning.
            val circularProgressDrawable = CircularProgressDrawable(this@HefdhToolsTipsImageSipeAdapter.context)
            circularProgressDrawable.setStrokeWidth(3f)
            circularProgressDrawable.setCenterRadius(25f)
            circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(this@HefdhToolsTipsImageSipeAdapter.context, R.color.colorAccent))
            circularProgressDrawable.start()
            Glide.with(this@HefdhToolsTipsImageSipeAdapter.context).load(subCategoryList.get(position).thumbUrl).placeholder(circularProgressDrawable).into(itemView.findViewById<ImageView>(R.id.ivSipeBackgroundImage))
        }
    }


}

/*
 * Shows a list of package feature strings, one TextView row each. setFeatures diffs the new list
 * against the current one and then lets DiffUtil send the row changes. The strings are both the
 * identity and the content of a row, so a changed feature shows up as a remove plus an insert
 * rather than an update.
 */
package se.pelviren.bonnier.adapter

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds

class PackageFeatureAdapter : RecyclerView.Adapter<PackageFeatureAdapter.FeatureViewHolder>() {

    /**
     * setFeatures stores the caller's list itself, not a copy.
     */
    private var features: List<String> = mutableListOf()

    fun setFeatures(features: List<String>) {
        // The diff runs before the assignment, because the callback needs the previous list as its
        // old side.
        val result = DiffUtil.calculateDiff(FeatureDiffCallback(features, this.features))
        this.features = features
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.package_upsell_feature_row, parent, false))
    }

    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val feature = features[position]
        holder.titleView.text = feature
    }

    class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title view is looked up once per holder and reused on every bind.
         */
        val titleView: TextView = itemView.findViewById(ViewIds.Id.package_upsell_feature_title)
    }

    class FeatureDiffCallback constructor(private val newList: List<String>, private val oldList: List<String>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Equal strings are the same item, so a list like ["HD", "HD"] holds two rows that
            // DiffUtil cannot tell apart.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This always agrees with areItemsTheSame, so a matched row never needs rebinding.
            return oldList[oldItemPosition].equals(newList[newItemPosition])
        }
    }
}

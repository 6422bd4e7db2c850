/*
 * Binds a NewsBean to a card made of a header view, a thumbnail image and a vertical list of
 * column news items. Each holder creates one ContentItemAdapter in init and attaches it with a
 * divider decoration, so bindData only swaps the list data when the holder is reused. Thumbnail
 * clicks open a link through JumpUtils, while item clicks go to the listener passed through
 * setOnItemClickListener.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.view.divider.RecycleItemDecoration
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemNewsRecommendNewsVerticalCardMore3Binding
import com.pribevan.xsb_news_common.utils.GlideAppUtils

class NewsRecommendNewsVerticalCardViewHolder3(val itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {
    /**
     * DataBindingUtil.bind returns null when the view has no data-binding layout; every
     * binding?.run block is then skipped, and only the adapter gets created.
     */
    private val binding = DataBindingUtil.bind<NewsItemNewsRecommendNewsVerticalCardMore3Binding>(itemView)
    private val contentItemAdapter: ContentItemAdapter

    init {
        contentItemAdapter = ContentItemAdapter(R.layout.news_item_news_recommend_news_vertical_card_more3_item)
        binding?.run {
            contentRecycler.setAdapter(contentItemAdapter)
            val itemDecoration = RecycleItemDecoration(1, ContextCompat.getColor(root.context, R.color.color_cccccc))
            itemDecoration.e(true, false)
            contentRecycler.addItemDecoration(itemDecoration)
        }
    }

    override fun bindData(position: Int, newsBean: NewsBean) {
        binding?.run {
            headView.setData(newsBean)
            if (newsBean.url.isNullOrEmpty()) {
                thumb.visibility = View.GONE
            } else {
                GlideAppUtils.disPlay(thumb.context, newsBean.url, thumb)
            }
            thumb.setOnClickListener {
                // prefer the channel link, fall back to the news link
                val url = if (newsBean.channel_url.isNullOrEmpty()) {
                    newsBean.url
                } else newsBean.channel_url
                JumpUtils.activityJump(it.context, url)
            }
            contentItemAdapter.setData(newsBean.column_news_list)
            // This assignment runs last, so it decides thumbnail visibility: the thumbnail shows
            // only when the flag is 1 and there is a url, so one hidden above stays hidden.
            thumb.visibility = if (newsBean.is_show_list_title == 1 && !newsBean.url.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<*>?): NewsRecommendNewsVerticalCardViewHolder3 {
        contentItemAdapter.setOnItemClickListener(onItemClickListener)
        return this
    }
}

// Stand-in for the BubbleTabBar view (com.fxn), not served: a row whose child views are the tabs.
// A tap on a tab selects it and reports its id; the tab follows the ViewPager's page.
package com.fxn

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class BubbleTabBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var onBubbleClick: ((Int) -> Unit)? = null

    fun setOnBubbleClickListener(listener: (Int) -> Unit) {
        onBubbleClick = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { tab ->
                select(i)
                onBubbleClick?.invoke(tab.id)
            }
        }
        select(0)
    }

    fun setupBubbleTabBar(pager: ViewPager) {
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }
}

/*
 * Holds the pages of a fragment pager in parallel lists of fragments, titles and icon resources,
 * which addFragment fills together, and a separate list of inflated tab views. buildTabView
 * creates and stores each tab view so that getTabView can return it later for the alpha fading.
 */
package com.renmevel.app

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.renmevel.R

import java.util.ArrayList

class PagerAdapter(fm: FragmentManager, private val context: Context) : FragmentPagerAdapter(fm) {
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val fragmentTitles: ArrayList<String> = ArrayList()
    private val fragmentIcons: ArrayList<Int> = ArrayList()
    private val tabViews: ArrayList<View> = ArrayList()

    fun addFragment(fragment: Fragment, title: String, drawable: Int) {
        fragments.add(fragment)
        fragmentTitles.add(title)
        fragmentIcons.add(drawable)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitles[position]
    }

    fun getTabView(position: Int): View {
        return tabViews[position]
    }

    fun buildTabView(position: Int): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null)
        val tabViewIcon = tabView.findViewById<View>(R.id.image_tab) as ImageView
        tabViewIcon.setBackgroundResource(fragmentIcons[position])
        // Inserts at position, so views must be built in index order from 0, and getTabView fails
        // for any position not yet built.
        tabViews.add(position, tabView)
        return tabView
    }

}

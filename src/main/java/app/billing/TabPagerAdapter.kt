package app.billing

import j.o.d.q_2
import j.o.d.v

import java.util.ArrayList

// 1: only the current fragment is resumed
class TabPagerAdapter(supportFragmentManager: q_2): v(supportFragmentManager, 1) {

    var titles = ArrayList<String>()

    /**
     * The page count follows titles.size, so fill titles first.
     */
    override fun a(): Int = titles.size

}

/*
 * Contract for a host that displays the screen named by a Tag, optionally passing data along.
 */
package com.oblatra.helpers

interface FragmentHost {

    fun showFragment(tag: Tag, mData: Any? = null)

}

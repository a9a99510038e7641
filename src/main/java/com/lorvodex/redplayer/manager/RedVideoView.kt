/*
 * Defines stateless singleton predicates that take no arguments: AlwaysTrueA, AlwaysTrueB and
 * AlwaysTrueC return true and the four AlwaysFalse objects return false, so each fits wherever a
 * () -> Boolean is taken.
 */
package com.lorvodex.redplayer.manager

object  AlwaysTrueA: () -> Boolean{
    override fun invoke(): Boolean {
        return true
    }
}

object  AlwaysFalseA: () -> Boolean{
    override fun invoke(): Boolean {
        return false
    }
}

object  AlwaysFalseB: () -> Boolean{
    override fun invoke(): Boolean {
        return false
    }
}

object  AlwaysFalseC: () -> Boolean{
    override fun invoke(): Boolean {
        return false
    }
}

object  AlwaysFalseD: () -> Boolean{
    override fun invoke(): Boolean {
        return false
    }
}

object  AlwaysTrueB: () -> Boolean{
    override fun invoke(): Boolean {
        return true
    }
}

object  AlwaysTrueC: () -> Boolean{
    override fun invoke(): Boolean {
        return true
    }
}

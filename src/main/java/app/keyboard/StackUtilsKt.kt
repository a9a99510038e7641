/*
 * Stack extensions returning null for an empty stack instead of throwing; a stored null top looks
 * the same.
 */
package app.keyboard

import java.util.Stack

/**
 * 如果栈为空则返回null 否则返回栈顶的元素
 */
fun <T> Stack<T>.peekOrNull(): T? {
    return if (isEmpty()) {
        null
    } else {
        peek()
    }
}

/**
 * 如果栈为空则返回null 否则返回栈顶的元素 并移除
 */
fun <T> Stack<T>.popOrNull(): T? {
    return if (isEmpty()) {
        null
    } else {
        pop()
    }
}

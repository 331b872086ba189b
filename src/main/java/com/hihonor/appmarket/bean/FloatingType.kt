/*
 * String names for kinds of floating content, held as constants on an annotation that is kept at
 * runtime.
 */
package com.hihonor.appmarket.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class FloatingType {
    companion object {
        const val OPERATION = "operation"
        const val QUESTIONNAIRE = "questionnaire"
        const val DIALOG = "dialog"
        const val FLOATING_WINDOW = "floatingWindow"
    }
}

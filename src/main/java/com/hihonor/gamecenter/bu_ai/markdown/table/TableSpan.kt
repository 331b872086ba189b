/*
 * Declares an empty class with no members or behaviour.
 */
package com.hihonor.gamecenter.bu_ai.markdown.table

class TableSpan {
}

/*
 * Default masking rules for free text, phone numbers, emails, addresses and bank accounts. Each
 * method keeps a fixed visible part and stars the rest; the typed methods return a fixed error
 * text when a length or marker check fails. The class is open so its rules can be overridden.
 */
package com.hihonor.hm.logger.core.desensitize

open class Desensitize : IDesensitize {

    companion object {
        private const val SPECIAL_CHARACTERS = "`-=[]\\.',/~!@#\$%^&*()_+{}|:\"<>? "
    }

    private fun isSpecialCharacter(c: Char): Boolean {
        return SPECIAL_CHARACTERS.any { it == c }
    }

    override fun des(content: String): String {
        // Keeps even positions, the last character and any special character, starring the rest:
        // abcdef becomes a*c*ef; two characters or fewer come back unchanged.
        if (content.length <= 2) {
            return content
        }
        return buildString {
            content.forEachIndexed { index, c ->
                if (index % 2 == 0 || isSpecialCharacter(c) || index == content.length - 1) {
                    append(c)
                } else {
                    append('*')
                }
            }
        }
    }

    override fun phoneNumber(phoneNumber: String): String {
        if (phoneNumber.length < 8) return "Invalid Phone Number"
        // Keeps three leading and four trailing characters: 12345678901 gives 123****8901; the
        // length check ensures at least one star.
        return phoneNumber.take(3) + "*".repeat(phoneNumber.length - 7) + phoneNumber.takeLast(4)
    }

    override fun email(email: String): String {
        val atIndex = email.indexOf('@')
        if (atIndex <= 1) return "Invalid Email"
        return email.first() + "*".repeat(atIndex - 1) + email.substring(atIndex)
    }

    override fun address(address: String): String {
        val cityIndex = address.indexOf("市")
        if (cityIndex == -1) return "Invalid Address"
        // Keeps everything through the first 市 and stars the rest, e.g. AB市CD gives AB市**.
        return address.take(cityIndex + 1) + "*".repeat(address.length - cityIndex - 1)
    }

    override fun bankAccount(bankAccount: String): String {
        if (bankAccount.length < 6) return "Invalid Bank Account"
        // Two leading and four trailing characters stay visible, so a 16-character account gets
        // ten stars and a 6-character one gets none.
        return bankAccount.take(2) + "*".repeat(bankAccount.length - 6) + bankAccount.takeLast(4)
    }
}

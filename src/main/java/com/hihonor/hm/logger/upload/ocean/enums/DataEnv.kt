/*
 * Pairs each data environment with a Base64-encoded base address, which DomainHelper decodes
 * before appending its lookup path, and a default country code.
 */
package com.hihonor.hm.logger.upload.ocean.enums

/**
 * Because url is a var on a shared enum constant, reassigning it changes the address for every
 * reader of that environment.
 */
enum class DataEnv(
    var url: String,
    val defaultCountryCode: String,
) {
    CHINA("aHR0cHM6Ly9sb2dzZXJ2aWNlLWRyY24uZHQuaGlob25vcmNsb3VkLmNvbQ==", "460"),
    RUSSIA("aHR0cHM6Ly9sb2dzZXJ2aWNlLWRycnUuZHQuaGlob25vcmNsb3VkLmNvbQ==", "250"),
    /**
     * This default is the single string "234 235", two codes separated by a space.
     */
    EUROPE("aHR0cHM6Ly9sb2dzZXJ2aWNlLWRyZS5kdC5oaWhvbm9yY2xvdWQuY29t", "234" + " " + "235"),
    ASIA_AFRICA_LATIN_AMERICAS("aHR0cHM6Ly9sb2dzZXJ2aWNlLWRyYS5kdC5oaWhvbm9yY2xvdWQuY29t", "460"),
    GLOBAL("YUhSMGNITTZMeTlzYjJkelpYSjJhV05sTFdSeVlTNWtkQzVvYVdodmJtOXlZMnh2ZFdRdVkyOXQ=", "460"),
}

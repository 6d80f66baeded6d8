/*
 * Checks and formats phone numbers against a fixed list of region codes using libphonenumber, and
 * formats what users type into an EditText. getValidRegionsForNumber underlies the others:
 * getAllValidFormattedPhoneNumber builds one string per region it returns, and
 * getIndicatifFromPhoneNumber uses those regions to find the prefix that
 * formatNumberPhoneWithSplitTensSpace keeps unsplit. The only shared state is the read-only
 * countryCodes list, so its order sets which region is tried first.
 */
package fr.caldetro.android.customerarea.utils

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneUtils {
	companion object {

		val countryCodes = listOf("GP", "BL", "MF", "RE", "YT", "GF", "MQ", "FR")

		/**
		 * Returns true at the first region where the number parses, is valid there and is typed
		 * MOBILE; a parse exception in any region ends the whole check with false.
		 */
		fun isElligibleForPaylib(phoneNumber: String): Boolean {
			return try {
				val util = PhoneNumberUtil.getInstance()
				countryCodes.forEach {
					val number = util.parse(phoneNumber, it)
					if (util.isValidNumberForRegion(number, it)
						&& util.getNumberType(number) == PhoneNumberUtil.PhoneNumberType.MOBILE) {
						return@isElligibleForPaylib true
					}
				}
				false
			} catch (e: Exception) {
				false
			}
		}

		fun getValidRegionsForNumber(phoneNumber: String): List<String> {
			val phoneUtil = PhoneNumberUtil.getInstance()
			val validCountryCodes = mutableListOf<String>()
			// Result keeps the order of countryCodes; a number that fails to parse for a region
			// simply does not count as valid there.
			for (countryCode in countryCodes) {
				val valid = try {
					phoneUtil.isValidNumberForRegion(phoneUtil.parse(phoneNumber, countryCode), countryCode)
				} catch (e: NumberParseException) {
					false
				}
				if (valid) {
					validCountryCodes.add(countryCode)
				}
			}

			return validCountryCodes
		}

		fun getAllValidFormattedPhoneNumber(number: String): ArrayList<String> {
			val validPhoneNumbers = ArrayList<String>()
			val validRegions = getValidRegionsForNumber(number)

			val phoneUtil = PhoneNumberUtil.getInstance()

			for (regionCode in validRegions) {
				// Parsing cannot fail here, since only regions that already parsed and validated
				// reach this loop.
				val phone = phoneUtil.parse(number, regionCode)

				// nationalNumber is numeric, so a national leading zero is not part of
				// nationalNumberStr.
				val nationalNumber = phone.nationalNumber
				val nationalNumberStr = nationalNumber.toString()
				val countryCode = phone.countryCode

				var nationalNumberFormat = "$countryCode ${nationalNumberStr.substring(0, 1)} "

				val stringToFormat = nationalNumberStr.substring(1, nationalNumberStr.length)
				var index = 0
				// Adds a space after every second digit, e.g. country code 590 with national
				// 690123456 gives "590 6 90 12 34 56 ", trailing space included.
				stringToFormat.forEach { char ->
					index++
					val isPair = index % 2 == 0
					nationalNumberFormat += "$char${if (isPair) " " else ""}"
				}

				validPhoneNumbers.add(nationalNumberFormat)
			}

			// Removes duplicates when several regions produce the same string.
			val distinctPhoneNumbers = ArrayList<String>(validPhoneNumbers.distinct())

			return distinctPhoneNumbers
		}


		@JvmStatic
		fun formatNumberPhoneWithSplitTensSpace(aPhoneNumber: String): String {
			var phoneNumber = aPhoneNumber

			if (phoneNumber.contains(" ")) {
				phoneNumber = phoneNumber.replace(" ", "")
			}

			val indicatifFromPhoneNumber = getIndicatifFromPhoneNumber(phoneNumber)

			val sb = StringBuilder()
			var countSplit = 0
			val minCountSplit = if (TextUtils.isEmpty(indicatifFromPhoneNumber)) {
				0
			} else {
				indicatifFromPhoneNumber.length
			}

			// Walks from the last digit and puts a space before every pair counted from the right,
			// but never after a position inside the prefix; "0612345678" has no matching prefix
			// and becomes "06 12 34 56 78".
			for (i in phoneNumber.length - 1 downTo 0) {
				if (countSplit > 0 && countSplit % 2 == 0 && i >= minCountSplit) {
					sb.insert(0, " ")
				}
				sb.insert(0, phoneNumber[i])
				countSplit++
			}

			return sb.toString()
		}

		fun getIndicatifFromPhoneNumber(phoneNumber: String): String {
			val countryCodes = getValidRegionsForNumber(phoneNumber)
			var indicatif = ""
			val util = PhoneNumberUtil.getInstance()
			// Returns the first match among the valid regions, trying the bare country code, then
			// "+", then "00"; an empty string means no prefix was found.
			for (codeCountry in countryCodes) {
				val countryCode = util.parse(phoneNumber, codeCountry).countryCode.toString()
				if (phoneNumber.startsWith(countryCode)) {
					indicatif = countryCode
					break
				} else if (phoneNumber.startsWith("+$countryCode")) {
					indicatif = "+$countryCode"
					break
				} else if (phoneNumber.startsWith("00$countryCode")) {
					indicatif = "00$countryCode"
					break
				}
			}
			return indicatif
		}

		fun EditText.formatForPaylib(onFormatted: ((Boolean) -> Unit)? = null) {
			this.addTextChangedListener(object : TextWatcher {

				val nationalRegex = "^0[67]\\d{8}".toRegex()
				val internationalRegex = "^(\\+|00)?((33[6|7]\\d{8})|((590690|594694|596696)\\d{6})|(262(69[23]|639)\\d{6}))$".toRegex()
				// Regex to parse international numbers with optional "00"/"+", to extract the prefix and the rest separately
				val internationalRegexExtractor = "^(\\+|00)?(33|59[046]|262)(\\d)(\\d{8})".toRegex()

				override fun afterTextChanged(text: Editable) {
					val watcher = this
					with(this@formatForPaylib) {
						// Detaching first stops the setText calls below from running this method
						// again; it is reattached at the end.
						removeTextChangedListener(watcher)
						// Drop any white space characters to allow formatting every time the input is updated (at any place)
						val phoneNumber = text.replace(" ".toRegex(), "")
						when {
							phoneNumber.matches(nationalRegex) -> {
								// national -> split per pair 06 12 34 56 78
								setText(phoneNumber.replace("(.{2})".toRegex(), "$1 ").trim())
								onFormatted?.invoke(true)
							}
							phoneNumber.matches(internationalRegex) -> {
								// international -> split prefix from the rest, then per pair: 33 6 12 34 56 78

								val regexResult = internationalRegexExtractor.find(phoneNumber)
								regexResult
									?.groupValues
									?.takeIf { it.size == 5 }
									?.let {
										// Group 1 is the optional "+" or "00", which is dropped,
										// so "+33612345678" becomes "33 6 12 34 56 78".
										val (_, _, prefix, number, rest) = it
										setText("$prefix $number ${rest.replace("(.{2})".toRegex(), "$1 ").trim()}")
										onFormatted?.invoke(true)
									}
									?: onFormatted?.invoke(false)
							}
							else -> onFormatted?.invoke(false)
						}
						addTextChangedListener(watcher)
					}
				}

				override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit

				override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

			})
		}
	}
}

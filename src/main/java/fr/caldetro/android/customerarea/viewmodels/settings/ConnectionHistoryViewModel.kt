/*
 * Turns connection-history records into title/label rows, and each row's title is a formatted
 * date. Joda-Time parses the joined date and time with the input pattern "yyyy-MM-dd HH:mm" and
 * prints it with the French display pattern "dd/MM/yyyy 'à' HH'h'mm". A parse failure is logged
 * and gives null instead of throwing.
 */
package fr.caldetro.android.customerarea.viewmodels.settings

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.authentication.ConnectionsHistoryQuery
import fr.caldetro.android.customerarea.models.transverse.TitleLabel

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ConnectionHistoryViewModel {

	/**
	 * Filled only by build; callers read it through getItemViewModels.
	 */
	private var _itemViewModels: MutableList<TitleLabel> = mutableListOf()

	fun getItemViewModels(): List<TitleLabel> {
		return _itemViewModels
	}

	companion object {

		/**
		 * Build a connectionHistoryViewModel with all connectionWsModels
		 *
		 * @param wsModels connectionWsModels
		 * @return the built view model
		 */
		@JvmStatic
		fun build(wsModels: List<ConnectionsHistoryQuery.GetConnectionsHistory>): ConnectionHistoryViewModel {
			val model = ConnectionHistoryViewModel()
			model._itemViewModels.addAll(wsModels.map { build(it) })
			return model
		}

		fun build(wsModel: ConnectionsHistoryQuery.GetConnectionsHistory): TitleLabel {
			// Date and time are joined with one space to match the default input pattern, and a
			// pair that does not parse gives a null title.
			return TitleLabel(buildDate(wsModel.date + " " + wsModel.time, "dd/MM/yyyy 'à' HH'h'mm"), wsModel.label)
		}

		@JvmStatic
		fun buildDateTime(date: String, time: String): String? {
			// Gives the same formatted text as a row title, as a bare string.
			return buildDate(date + " " + time, "dd/MM/yyyy 'à' HH'h'mm", "yyyy-MM-dd HH:mm")
		}

		fun buildDate(dateTime: String, pattern: String, inputPattern: String = "yyyy-MM-dd HH:mm"): String? {
			return try {
				DateTime.parse(dateTime, DateTimeFormat.forPattern(inputPattern)).toString(pattern)
			} catch (exception: Exception) {
				// Every exception is caught here, so callers only ever see a null result.
				GlobalLogger.log(exception)
				null
			}
		}

	}
}

/*
 * Wraps the Google Calendar API for one account: the constructor builds an OAuth2 credential with
 * the events scope and a Calendar client whose root URL is read from shared preferences. addEvent
 * inserts an event into the primary calendar and stores it along with its video link, and
 * deleteEvent later removes that stored event, so addEvent must succeed first. Both methods block
 * the calling thread with runBlocking while the request runs on the IO dispatcher.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.accounts.Account
import android.content.Context
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.calendar.Calendar
import com.google.api.services.calendar.model.Event
import com.simplemobiletools.commons.helpers.BaseConfig
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class GoogleCalendarHelper(context: Context, account: String) {
    private var accountName = account
    private val jsonFactory: JsonFactory = GsonFactory.getDefaultInstance()
    private val httpTransport = NetHttpTransport()

    private val credential: GoogleAccountCredential
    private val calendarService: Calendar
    var event: Event? = null
    var meetingLink = ""


    companion object {
        // Setting holding the Calendar API root URL; its default is Google's
        const val CALENDAR_ROOT_URL = "calendar_root_url"
    }

    init {
        credential = GoogleAccountCredential.usingOAuth2(
            context, Collections.singleton("https://www.googleapis.com/auth/calendar.events")
        ).setSelectedAccount(Account(accountName, "com.google"))
        // The root URL falls back to Calendar.DEFAULT_ROOT_URL when the preference is absent.
        calendarService = Calendar.Builder(httpTransport, jsonFactory, credential)
            .setApplicationName("ExamplePlanner")
            .setRootUrl(context.getSharedPreferences(BaseConfig.PREFS_KEY, Context.MODE_PRIVATE)
                .getString(CALENDAR_ROOT_URL, Calendar.DEFAULT_ROOT_URL))
            .build()
    }

    fun addEvent(event: Event): Boolean = runBlocking {
        withContext(Dispatchers.IO) {
            // Conference data version 1 is requested so that the response can carry the
            // conferenceData entry points read below.
            val googleEvent =
                calendarService.events().insert("primary", event).setConferenceDataVersion(1)
                    .execute()

            googleEvent?.let {
                // Without a video entry point the created event is deleted again and the missing
                // link throws, so meetingLink is not updated.
                this@GoogleCalendarHelper.event = it
                val link = it.conferenceData?.entryPoints?.find { it.entryPointType == "video" }?.uri
                if (link == null) calendarService.events().delete("primary", it.id).execute()
                meetingLink = link!!
            }
            // A failed request makes execute throw, and the exception propagates instead of
            // returning false.
            return@withContext googleEvent != null
        }
    }

    fun deleteEvent(): Boolean {
        return runBlocking {
            withContext(Dispatchers.IO) {
                // Uses the event saved by addEvent, and returns true whenever execute returns.
                calendarService.events().delete("primary", event?.id).execute()
                true
            }
        }
    }

}

/*
 * Lets the user build the attendee list. On creation it reads device contacts, creating one entry
 * per phone number of each contact that has a name or a photo, and fills in each entry's email
 * from the contact's email rows. People can be added from the autocomplete field, from the system
 * contact picker, or from the shared attendees list. Each one passes through addAttendeeChip,
 * which keeps selectedPeople and the chip group in step. A pick with no email first opens a dialog
 * to enter one, and tapping the subtitle copies selectedPeople back into the shared attendees
 * list.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.Data
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.google.android.material.chip.Chip
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.getIntValue
import com.simplemobiletools.commons.extensions.queryCursor
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.AutoCompleteTextViewAdapter
import com.daldania.businesscalendars.calendar.databinding.ActivityAddPeopleBinding
import com.daldania.businesscalendars.calendar.dialogs.AddEmailForPeopleDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.helpers.attendees
import com.daldania.businesscalendars.calendar.models.Attendee

class AddPeopleActivity : SimpleActivity() {
    private lateinit var binding: ActivityAddPeopleBinding
    /**
     * Contacts read in onCreate. The autocomplete adapter and the picker handler both match
     * against this list, and fillMissingEmails assigns it a new list.
     */
    private var contacts = ArrayList<Attendee>()
    /**
     * Attendees currently shown as chips, in the order they were added. On confirm it becomes the
     * new content of the shared attendees list.
     */
    private var selectedPeople = ArrayList<Attendee>()

    @SuppressLint("ResourceType")
    private fun addAttendeeChip(people: Attendee) {
        // An attendee already selected, or one with the same email, is not added again.
        if (selectedPeople.any { it === people || (people.email.isNotEmpty() && it.email.equals(people.email, true)) }) {
            return
        }
        selectedPeople.add(people)
        // The chip is inflated without attaching it, so its close listener is set before addView
        // puts it in the group.
        val chip = layoutInflater.inflate(R.layout.item_attendee_chip, binding.chipGroup, false) as Chip
        // Falls back to the email when there is no name, for example for an attendee who was
        // stored by address only.
        chip.text = people.name.ifEmpty { people.email }

        // Removing the chip also drops the attendee from selectedPeople, so the same person can be
        // picked again later.
        chip.setOnCloseIconClickListener {
            binding.chipGroup.removeView(chip)
            selectedPeople.remove(people)
        }
        binding.chipGroup.addView(chip)
    }

    private fun fillMissingEmails() {
        // Names must be loaded first, because emails are joined onto these entries by contact id.
        contacts = loadNameAttendees()
        val emails = loadEmailAttendees()
        // The first email row with the same contact id wins. If there is none, return@forEach
        // leaves the existing email untouched. A contact with two phone numbers becomes two
        // entries, and both get the same email.
        contacts.forEach { attendee ->
            attendee.email = emails.firstOrNull { it.contactId == attendee.contactId }?.email ?: return@forEach
        }
    }

    /**
     * Reads each email row with its contact id and skips rows without an address. The result only
     * feeds the id lookup in fillMissingEmails.
     */
    private fun loadEmailAttendees(): ArrayList<Attendee> {
        val emails = ArrayList<Attendee>()
        val uri = Email.CONTENT_URI
        val projection = arrayOf(
            Email.CONTACT_ID,
            Email.DATA
        )

        queryCursor(uri, projection) {
            val contactId = it.getIntValue(Email.CONTACT_ID)
            val email = it.d(Email.DATA) ?: return@queryCursor

            val attendee = Attendee(contactId, "", email, 0, "", false, 0)
            emails.add(attendee)
        }
        return emails
    }
    /**
     * The selection limits Data rows to the structured-name MIME type. Entries are created only
     * inside the phone loop, so a contact with no phone number never appears.
     */
    private fun loadNameAttendees(): ArrayList<Attendee> {
        val attendees = ArrayList<Attendee>()
        val uri = Data.CONTENT_URI
        val projection = arrayOf(
            CommonDataKinds.StructuredName.CONTACT_ID,
            CommonDataKinds.StructuredName.PREFIX,
            CommonDataKinds.StructuredName.GIVEN_NAME,
            CommonDataKinds.StructuredName.MIDDLE_NAME,
            CommonDataKinds.StructuredName.FAMILY_NAME,
            CommonDataKinds.StructuredName.SUFFIX,
            CommonDataKinds.Photo.PHOTO_THUMBNAIL_URI
        )

        val selection = "${CommonDataKinds.StructuredName.MIMETYPE} = ?"
        val selectionArgs = arrayOf(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
        queryCursor(uri, projection, selection, selectionArgs) {
            val contactId = it.getIntValue(CommonDataKinds.StructuredName.CONTACT_ID)
            val prefix = it.d(CommonDataKinds.StructuredName.PREFIX) ?: ""
            val firstName = it.d(CommonDataKinds.StructuredName.GIVEN_NAME) ?: ""
            val middle = it.d(CommonDataKinds.StructuredName.MIDDLE_NAME) ?: ""
            val surname = it.d(CommonDataKinds.StructuredName.FAMILY_NAME) ?: ""
            val suffix = it.d(CommonDataKinds.StructuredName.SUFFIX) ?: ""
            val photoUri = it.d(CommonDataKinds.Photo.PHOTO_THUMBNAIL_URI) ?: ""

            // Parts that are blank after trimming are dropped. For example, prefix "", given
            // "Ann", middle " ", family "Lee" join to "Ann Lee".
            val nameParts = arrayListOf(prefix, firstName, middle, surname, suffix).filter { it.trim().isNotEmpty() }
            val fullName = TextUtils.join(" ", nameParts)

            // Runs one extra query per name row to fetch that contact's phone rows.
            val phoneCursor: Cursor? = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.Data._ID, CommonDataKinds.Phone.DATA),
                "${CommonDataKinds.Phone.CONTACT_ID}=? and ${CommonDataKinds.Phone.MIMETYPE}=?",
                arrayOf(contactId.toString(), CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
                null
            )

            // The count check makes moveToFirst safe before the do-while reads its first row.
            if (phoneCursor != null && phoneCursor.count > 0) {
                phoneCursor.moveToFirst()

                do {
                    val phoneNumber = phoneCursor.d(CommonDataKinds.Phone.DATA)
                    val attendee = if (fullName.trim().isNotEmpty() || photoUri.isNotEmpty()) {
                        // Spaces are removed from the number so it can be compared with the
                        // picker's number, which is stripped the same way.
                        Attendee(contactId, fullName.trim(), "", 0, photoUri, false, 0, phoneNumber?.replace(" ", "") ?: "")
                    } else {
                        // In a do-while, continue jumps to the moveToNext condition, so a contact
                        // with neither a name nor a photo yields nothing while the loop still
                        // advances.
                        continue
                    }
                    attendees.add(attendee)
                } while (phoneCursor.moveToNext())
            }
            // Closed after the loop, and also when the cursor has no rows.
            phoneCursor?.close()
        }
        return attendees
    }



    /**
     * The banner is shown according to config.showBannerAds, and the ad manager is bound to this
     * activity's lifecycle.
     */
    private fun setupAds() {
        val adManager = AdManager(this, lifecycle, "AddPeople")
        initBanner(
            adManager,
            binding.viewTopBanner,
            binding.flAds,
            config.showBannerAds
        )
    }

    @SuppressLint("IntentReset")
    private fun launchContactPicker() {
        val contactPickerIntent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        )
        // Assigning type after the constructor clears the contacts URI, leaving only the phone
        // content type. The picker then returns a phone data row, which is why the handler reads
        // Phone.NUMBER.
        contactPickerIntent.type = CommonDataKinds.Phone.CONTENT_TYPE
        pickContactLauncher.launch(contactPickerIntent)
    }

    @SuppressLint("SuspiciousIndentation")
    private val pickContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.data != null) {
                val contactUri = result.data!!.data
                try {
                    val cursor = contentResolver.query(contactUri!!, null, null, null, null)
                    if (cursor != null) {
                        cursor.moveToFirst()
                        val phoneIndex =
                            cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER)
                        // Spaces are stripped to match numbers stored by loadNameAttendees, so "12
                        // 34" becomes "1234".
                        val phone = cursor.getString(phoneIndex).replace(" ", "")
                        // Every contact entry with exactly this number is handled, not just the
                        // first.
                        contacts.forEach {
                            if (it.number == phone) {
                                if (it.email.isNotEmpty()) {
                                    addAttendeeChip(it)
                                } else {
                                    val dialog = AddEmailForPeopleDialog(
                                        this,
                                        it.name,
                                        object : AddEmailForPeopleDialog.AddEmailForPeopleListener {
                                            override fun onEmailAdded(email: String) {
                                                // The typed email is written into the contact entry
                                                // itself, so it stays filled if the same contact is
                                                // picked again.
                                                it.email = email
                                                addAttendeeChip(it)
                                            }
                                        })
                                    dialog.show()
                                }

                            }
                        }
                        cursor.close()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPeopleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        setupAds()

        setupTopBar(binding.linearTopBar)
        setThemedBackground(binding.flAds)
        binding.containerFour.background?.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.input_bg_dark else R.color.input_bg_light
            )
        )
        binding.containerTwo.background?.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.card_bg_dark else R.color.card_bg_light
            )
        )

        binding.containerThree.background?.applyColorFilter(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.card_bg_dark else R.color.card_bg_light
            )
        )
        binding.titleText.setTextColor(config.textColor)

        // Contacts must be loaded before the adapter is built and before the stored attendees are
        // turned into chips.
        fillMissingEmails()
        val filteredEmails = ArrayList<Attendee>().apply { addAll(contacts) }

        val adapter = AutoCompleteTextViewAdapter(this, contacts)
        with(binding) {
            peopleInput.setAdapter(adapter)
            peopleInput.imeOptions = EditorInfo.IME_ACTION_NEXT
            peopleInput.setOnItemClickListener { _, _, position, _ ->

                val attendeeAdapter = peopleInput.adapter as AutoCompleteTextViewAdapter
                // position indexes the adapter's filtered list rather than contacts, because the
                // dropdown shows only the matches for the typed text.
                val people = attendeeAdapter.filteredList[position]
                if (people.email.isNotEmpty()) {
                    addAttendeeChip(people)
                    // Clearing the text readies the field for the next name. When an email is
                    // needed, clearing waits until the dialog confirms.
                    peopleInput.setText("")
                } else {
                    val dialog = AddEmailForPeopleDialog(
                        this@AddPeopleActivity,
                        people.name,
                        object : AddEmailForPeopleDialog.AddEmailForPeopleListener {
                            override fun onEmailAdded(email: String) {
                                people.email = email
                                addAttendeeChip(people)
                                peopleInput.setText("")
                            }
                        })
                    dialog.show()
                }
            }
        }

        // Previously selected attendees become chips again, and the duplicate check in
        // addAttendeeChip drops any repeats.
        attendees.forEach {
            addAttendeeChip(it)
        }

        binding.containerThree.setOnClickListener {
            launchContactPicker()
        }

        binding.subtitleText.setOnClickListener {
            // The shared list is cleared and refilled rather than replaced, so every holder of a
            // reference to it sees the new selection.
            attendees.clear()
            attendees.addAll(selectedPeople)
            O()
            // No data Intent is attached, so the selection travels only through the shared
            // attendees list.
            setResult(REQUEST_ATTENDEES)
            finish()
        }

        binding.iconImage.setOnClickListener {
            // Leaving by the back icon keeps the shared attendees list unchanged.
            onBackPressed()
        }
    }
}

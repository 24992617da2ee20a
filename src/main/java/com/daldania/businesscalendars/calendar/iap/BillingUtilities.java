/*
 * An empty public class in the billing package, with no members.
 */
package com.daldania.businesscalendars.calendar.iap;

public class BillingUtilities {
}

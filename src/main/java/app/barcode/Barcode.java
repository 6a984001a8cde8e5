/*
 * Barcode is a parcelable scan result. Its nested payload types cover addresses, calendar data,
 * contacts, driver licenses, email, geo points, names, phones, SMS, URL bookmarks and Wi-Fi. Every
 * writeToParcel follows one pattern: open an object header, write each field tagged with a numeric
 * id, then close the header with the position returned when it was opened. Ids run consecutively
 * from 2 in every class and follow the parameter order of that class's full constructor, not the
 * order the fields are declared in. Primitive fields go inline as a header int plus the value,
 * while strings, arrays and nested objects go through ParcelWriter, so one Barcode parcel carries
 * its whole tree of payloads.
 */
package app.barcode;

import app.compat.ParcelWriter;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelable;

/**
 * Holds the scan's format, value type, raw and display text, raw bytes, corner points and a
 * validity flag. It also has one reference slot per payload type, and each slot is written whether
 * or not it is set.
 */
public class Barcode extends SafeParcelable {
   /**
    * Rebuilds a Barcode from a parcel; it has to agree with the ids and header layout that
    * writeToParcel produces, so an id changed on one side only breaks the round trip.
    */
   public static final Parcelable.Creator<Barcode> CREATOR = new BarcodeCreator();
   public Point[] cornerPoints;
   public int valueType;
   public byte[] rawBytes;
   public ContactInfo contactInfo;
   public String rawValue;
   public WiFi wifi;
   public Sms sms;
   public UrlBookmark urlBookmark;
   public boolean valid;
   public int format;
   public Phone phone;
   public Email email;
   public DriverLicense driverLicense;
   public CalendarEvent calendarEvent;
   public GeoPoint geoPoint;
   public String displayValue;

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The returned start position must be kept and handed to finishObjectHeader after the last
      // field; every write in between belongs to this object.
      int start = ParcelWriter.beginObjectHeader(parcel, 20293);
      // inline field headers are (size << 16) | field id
      parcel.writeInt(262146);
      // format is id 2. Its inline header 262146 is (4 << 16) | 2, meaning a 4-byte body with id
      // 2, and the int itself follows immediately.
      parcel.writeInt(this.format);
      ParcelWriter.writeString(parcel, 3, this.displayValue, false);
      ParcelWriter.writeString(parcel, 4, this.rawValue, false);
      // 262149 = (4 << 16) | 5, so valueType goes out as id 5 with a 4-byte body.
      parcel.writeInt(262149);
      parcel.writeInt(this.valueType);
      // Corner points go out as a typed array under id 6, and flags is passed on so each Point is
      // written with the caller's flags.
      ParcelWriter.writeTypedArray(parcel, 6, this.cornerPoints, flags, false);
      // Ids 7 to 15 carry the payload objects in constructor order (email, phone, sms, wifi,
      // urlBookmark, geoPoint, calendarEvent, contactInfo, driverLicense), each with the caller's
      // flags.
      ParcelWriter.writeParcelable(parcel, 7, this.email, flags, false);
      ParcelWriter.writeParcelable(parcel, 8, this.phone, flags, false);
      ParcelWriter.writeParcelable(parcel, 9, this.sms, flags, false);
      ParcelWriter.writeParcelable(parcel, 10, this.wifi, flags, false);
      ParcelWriter.writeParcelable(parcel, 11, this.urlBookmark, flags, false);
      ParcelWriter.writeParcelable(parcel, 12, this.geoPoint, flags, false);
      ParcelWriter.writeParcelable(parcel, 13, this.calendarEvent, flags, false);
      ParcelWriter.writeParcelable(parcel, 14, this.contactInfo, flags, false);
      ParcelWriter.writeParcelable(parcel, 15, this.driverLicense, flags, false);
      // rawBytes is id 16 and goes through the byte-array helper rather than an inline header.
      ParcelWriter.writeByteArray(parcel, 16, this.rawBytes, false);
      // 262161 = (4 << 16) | 17, so the boolean valid is id 17, sent as an int of 1 or 0.
      parcel.writeInt(262161);
      parcel.writeInt(this.valid ? 1 : 0);
      // Must stay the last write; anything written after it falls outside the header opened at
      // start.
      ParcelWriter.finishObjectHeader(parcel, start);
   }

   /**
    * Leaves every field at its Java default (null, 0 or false), and writeToParcel still writes all
    * ids for such an instance.
    */
   public Barcode() {
   }

   /**
    * Assigns all 16 fields from the arguments of the same name; arrays and payload objects are
    * stored by reference, so later changes by the caller show through.
    */
   public Barcode(int format, String displayValue, String rawValue, int valueType, Point[] cornerPoints, Email email, Phone phone, Sms sms, WiFi wifi, UrlBookmark urlBookmark, GeoPoint geoPoint, CalendarEvent calendarEvent, ContactInfo contactInfo, DriverLicense driverLicense, byte[] rawBytes, boolean valid) {
      this.format = format;
      this.displayValue = displayValue;
      this.rawBytes = rawBytes;
      this.rawValue = rawValue;
      this.valueType = valueType;
      this.cornerPoints = cornerPoints;
      this.valid = valid;
      this.email = email;
      this.phone = phone;
      this.sms = sms;
      this.wifi = wifi;
      this.urlBookmark = urlBookmark;
      this.geoPoint = geoPoint;
      this.calendarEvent = calendarEvent;
      this.contactInfo = contactInfo;
      this.driverLicense = driverLicense;
   }

   /**
    * Postal address as a type code plus a string array of lines.
    */
   public static class Address extends SafeParcelable {
      public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();
      public String[] addressLines;
      public int type;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // Same inline header as Barcode's format, (4 << 16) | 2, here carrying type.
         parcel.writeInt(262146);
         parcel.writeInt(this.type);
         // addressLines is id 3 and uses the string-array helper.
         ParcelWriter.writeStringArray(parcel, 3, this.addressLines, false);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public Address() {
      }

      public Address(int type, String[] addressLines) {
         this.type = type;
         this.addressLines = addressLines;
      }
   }

   /**
    * Date and time split into integer parts plus the rawValue text; the ints are stored and
    * written as given, with no range checks.
    */
   public static class CalendarDateTime extends SafeParcelable {
      public static final Parcelable.Creator<CalendarDateTime> CREATOR = new CalendarDateTimeCreator();
      public int seconds;
      public int minutes;
      public int year;
      public String rawValue;
      public int day;
      public int hours;
      public int month;
      public boolean utc;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // Headers 262146 to 262152 are (4 << 16) | 2 to (4 << 16) | 8, giving year id 2, month 3,
         // day 4, hours 5, minutes 6, seconds 7 and utc 8.
         parcel.writeInt(262146);
         parcel.writeInt(this.year);
         parcel.writeInt(262147);
         parcel.writeInt(this.month);
         parcel.writeInt(262148);
         parcel.writeInt(this.day);
         parcel.writeInt(262149);
         parcel.writeInt(this.hours);
         parcel.writeInt(262150);
         parcel.writeInt(this.minutes);
         parcel.writeInt(262151);
         parcel.writeInt(this.seconds);
         // utc is sent as an int, 1 for true and 0 for false, under id 8.
         parcel.writeInt(262152);
         parcel.writeInt(this.utc ? 1 : 0);
         // rawValue is id 9 and comes after all the inline ints.
         ParcelWriter.writeString(parcel, 9, this.rawValue, false);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public CalendarDateTime() {
      }

      public CalendarDateTime(int year, int month, int day, int hours, int minutes, int seconds, boolean utc, String rawValue) {
         this.year = year;
         this.month = month;
         this.day = day;
         this.hours = hours;
         this.minutes = minutes;
         this.seconds = seconds;
         this.utc = utc;
         this.rawValue = rawValue;
      }
   }

   /**
    * Calendar entry with five text fields and start and end times as nested CalendarDateTime
    * objects.
    */
   public static class CalendarEvent extends SafeParcelable {
      public static final Parcelable.Creator<CalendarEvent> CREATOR = new CalendarEventCreator();
      public String summary;
      public String description;
      public CalendarDateTime end;
      public String organizer;
      public String status;
      public String location;
      public CalendarDateTime start;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         // Named headerStart because start is already the name of a field in this class.
         int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
         ParcelWriter.writeString(parcel, 2, this.summary, false);
         ParcelWriter.writeString(parcel, 3, this.description, false);
         ParcelWriter.writeString(parcel, 4, this.location, false);
         ParcelWriter.writeString(parcel, 5, this.organizer, false);
         ParcelWriter.writeString(parcel, 6, this.status, false);
         // start and end are nested parcelables under ids 7 and 8, with the caller's flags passed
         // on.
         ParcelWriter.writeParcelable(parcel, 7, this.start, flags, false);
         ParcelWriter.writeParcelable(parcel, 8, this.end, flags, false);
         ParcelWriter.finishObjectHeader(parcel, headerStart);
      }

      public CalendarEvent() {
      }

      public CalendarEvent(String summary, String description, String location, String organizer, String status, CalendarDateTime start, CalendarDateTime end) {
         this.summary = summary;
         this.description = description;
         this.location = location;
         this.organizer = organizer;
         this.status = status;
         this.start = start;
         this.end = end;
      }
   }

   /**
    * Contact card: one PersonName, organization and title, and arrays of phones, emails, URLs and
    * addresses.
    */
   public static class ContactInfo extends SafeParcelable {
      public static final Parcelable.Creator<ContactInfo> CREATOR = new ContactInfoCreator();
      public Address[] addresses;
      public Phone[] phones;
      public String organization;
      public PersonName personName;
      public String title;
      public Email[] emails;
      public String[] urls;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // personName is a single nested object at id 2, while phones, emails and addresses below
         // are typed arrays of the nested Phone, Email and Address types.
         ParcelWriter.writeParcelable(parcel, 2, this.personName, flags, false);
         ParcelWriter.writeString(parcel, 3, this.organization, false);
         ParcelWriter.writeString(parcel, 4, this.title, false);
         ParcelWriter.writeTypedArray(parcel, 5, this.phones, flags, false);
         ParcelWriter.writeTypedArray(parcel, 6, this.emails, flags, false);
         // urls are plain strings, so id 7 uses the string-array helper instead of a typed array.
         ParcelWriter.writeStringArray(parcel, 7, this.urls, false);
         ParcelWriter.writeTypedArray(parcel, 8, this.addresses, flags, false);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public ContactInfo() {
      }

      public ContactInfo(PersonName personName, String organization, String title, Phone[] phones, Email[] emails, String[] urls, Address[] addresses) {
         this.personName = personName;
         this.organization = organization;
         this.title = title;
         this.phones = phones;
         this.emails = emails;
         this.urls = urls;
         this.addresses = addresses;
      }
   }

   /**
    * License details kept entirely as strings, dates included; nothing here parses or checks them.
    */
   public static class DriverLicense extends SafeParcelable {
      public static final Parcelable.Creator<DriverLicense> CREATOR = new DriverLicenseCreator();
      public String addressCity;
      public String expiryDate;
      public String birthDate;
      public String firstName;
      public String addressState;
      public String middleName;
      public String licenseNumber;
      public String issuingCountry;
      public String lastName;
      public String addressZip;
      public String gender;
      public String issueDate;
      public String addressStreet;
      public String documentType;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // Ids 2 to 15 follow the constructor's argument order, which is alphabetical by field
         // name (addressCity first, middleName last), not the declaration order above.
         ParcelWriter.writeString(parcel, 2, this.addressCity, false);
         ParcelWriter.writeString(parcel, 3, this.addressState, false);
         ParcelWriter.writeString(parcel, 4, this.addressStreet, false);
         ParcelWriter.writeString(parcel, 5, this.addressZip, false);
         ParcelWriter.writeString(parcel, 6, this.birthDate, false);
         ParcelWriter.writeString(parcel, 7, this.documentType, false);
         ParcelWriter.writeString(parcel, 8, this.expiryDate, false);
         ParcelWriter.writeString(parcel, 9, this.firstName, false);
         ParcelWriter.writeString(parcel, 10, this.gender, false);
         ParcelWriter.writeString(parcel, 11, this.issueDate, false);
         ParcelWriter.writeString(parcel, 12, this.issuingCountry, false);
         ParcelWriter.writeString(parcel, 13, this.lastName, false);
         ParcelWriter.writeString(parcel, 14, this.licenseNumber, false);
         ParcelWriter.writeString(parcel, 15, this.middleName, false);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public DriverLicense() {
      }

      public DriverLicense(String addressCity, String addressState, String addressStreet, String addressZip, String birthDate, String documentType, String expiryDate, String firstName, String gender, String issueDate, String issuingCountry, String lastName, String licenseNumber, String middleName) {
         this.addressCity = addressCity;
         this.addressState = addressState;
         this.addressStreet = addressStreet;
         this.addressZip = addressZip;
         this.birthDate = birthDate;
         this.documentType = documentType;
         this.expiryDate = expiryDate;
         this.firstName = firstName;
         this.gender = gender;
         this.issueDate = issueDate;
         this.issuingCountry = issuingCountry;
         this.lastName = lastName;
         this.licenseNumber = licenseNumber;
         this.middleName = middleName;
      }
   }

   /**
    * Email message with an int type plus address, subject and body strings.
    */
   public static class Email extends SafeParcelable {
      public static final Parcelable.Creator<Email> CREATOR = new EmailCreator();
      public String address;
      public String body;
      public String subject;
      public int type;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // type is the inline int with id 2; address, subject and body follow as string ids 3 to
         // 5.
         parcel.writeInt(262146);
         parcel.writeInt(this.type);
         ParcelWriter.writeString(parcel, 3, this.address, false);
         ParcelWriter.writeString(parcel, 4, this.subject, false);
         ParcelWriter.writeString(parcel, 5, this.body, false);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public Email() {
      }

      public Email(int type, String address, String subject, String body) {
         this.type = type;
         this.address = address;
         this.subject = subject;
         this.body = body;
      }
   }

   /**
    * Latitude and longitude as doubles.
    */
   public static class GeoPoint extends SafeParcelable {
      public static final Parcelable.Creator<GeoPoint> CREATOR = new GeoPointCreator();
      public double latitude;
      public double longitude;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // 524290 = (8 << 16) | 2: an 8-byte body because latitude is a double, compared with
         // 262146 for a 4-byte int under the same id.
         parcel.writeInt(524290);
         parcel.writeDouble(this.latitude);
         // 524291 = (8 << 16) | 3 for longitude.
         parcel.writeInt(524291);
         parcel.writeDouble(this.longitude);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public GeoPoint() {
      }

      public GeoPoint(double latitude, double longitude) {
         this.latitude = latitude;
         this.longitude = longitude;
      }
   }

   /**
    * Name parts as seven separate strings.
    */
   public static class PersonName extends SafeParcelable {
      public static final Parcelable.Creator<PersonName> CREATOR = new PersonNameCreator();
      public String middleName;
      public String firstName;
      public String prefix;
      public String formattedName;
      public String lastName;
      public String pronunciation;
      public String suffix;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // All seven parts are strings with ids 2 to 8, formattedName first and suffix last.
         ParcelWriter.writeString(parcel, 2, this.formattedName, false);
         ParcelWriter.writeString(parcel, 3, this.firstName, false);
         ParcelWriter.writeString(parcel, 4, this.lastName, false);
         ParcelWriter.writeString(parcel, 5, this.middleName, false);
         ParcelWriter.writeString(parcel, 6, this.prefix, false);
         ParcelWriter.writeString(parcel, 7, this.pronunciation, false);
         ParcelWriter.writeString(parcel, 8, this.suffix, false);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public PersonName() {
      }

      public PersonName(String formattedName, String firstName, String lastName, String middleName, String prefix, String pronunciation, String suffix) {
         this.formattedName = formattedName;
         this.firstName = firstName;
         this.lastName = lastName;
         this.middleName = middleName;
         this.prefix = prefix;
         this.pronunciation = pronunciation;
         this.suffix = suffix;
      }
   }

   /**
    * Phone number string with an int type.
    */
   public static class Phone extends SafeParcelable {
      public static final Parcelable.Creator<Phone> CREATOR = new PhoneCreator();
      public String number;
      public int type;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // Same leading layout as Email: header (4 << 16) | 2 and the int type, then number as
         // string id 3.
         parcel.writeInt(262146);
         parcel.writeInt(this.type);
         ParcelWriter.writeString(parcel, 3, this.number, false);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public Phone() {
      }

      public Phone(int type, String number) {
         this.type = type;
         this.number = number;
      }
   }

   /**
    * SMS target number and message text.
    */
   public static class Sms extends SafeParcelable {
      public static final Parcelable.Creator<Sms> CREATOR = new SmsCreator();
      public String phoneNumber;
      public String message;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // Both fields are strings, so no inline headers are needed, just ids 2 and 3.
         ParcelWriter.writeString(parcel, 2, this.phoneNumber, false);
         ParcelWriter.writeString(parcel, 3, this.message, false);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public Sms() {
      }

      public Sms(String phoneNumber, String message) {
         this.phoneNumber = phoneNumber;
         this.message = message;
      }
   }

   /**
    * Bookmark title and URL.
    */
   public static class UrlBookmark extends SafeParcelable {
      public static final Parcelable.Creator<UrlBookmark> CREATOR = new UrlBookmarkCreator();
      public String title;
      public String url;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         // title is id 2 and url is id 3, both strings.
         ParcelWriter.writeString(parcel, 2, this.title, false);
         ParcelWriter.writeString(parcel, 3, this.url, false);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public UrlBookmark() {
      }

      public UrlBookmark(String title, String url) {
         this.title = title;
         this.url = url;
      }
   }

   /**
    * Network name, password and an int encryption type.
    */
   public static class WiFi extends SafeParcelable {
      public static final Parcelable.Creator<WiFi> CREATOR = new WiFiCreator();
      public String password;
      public String ssid;
      public int encryptionType;

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         int start = ParcelWriter.beginObjectHeader(parcel, 20293);
         ParcelWriter.writeString(parcel, 2, this.ssid, false);
         ParcelWriter.writeString(parcel, 3, this.password, false);
         // encryptionType comes last as id 4, because 262148 = (4 << 16) | 4; ssid and password
         // before it take ids 2 and 3.
         parcel.writeInt(262148);
         parcel.writeInt(this.encryptionType);
         ParcelWriter.finishObjectHeader(parcel, start);
      }

      public WiFi() {
      }

      public WiFi(String ssid, String password, int encryptionType) {
         this.ssid = ssid;
         this.password = password;
         this.encryptionType = encryptionType;
      }
   }
}

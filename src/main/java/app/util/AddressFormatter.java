package app.util;

/**
 * Small string helpers for the address line and the text forms of MessageInfo.
 */
public final class AddressFormatter {

    /**
     * Joins the parts of a location in order, with no separator, e.g. province, city, district.
     */
    public static String format(String province, String city, String district) {
        return province + city + district;
    }

    /**
     * Appends value and the closing text to sb and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}

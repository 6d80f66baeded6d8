/*
 * Parses an installed package's manifest once, when the reader is built, and answers queries about
 * it. The inner ManifestHandler walks the XML pull events and writes into two maps owned by the
 * reader. attributes is keyed by tag plus dot plus attribute name, and providers add their index
 * before the dot. componentNames is keyed by receiver or service tag plus index and holds that
 * element's action names. matchesAttribute and matchesComponent read these maps, use the handler's
 * per-tag counts as index ranges, and compare values through matchValue.
 */
package com.talratia.otrf.device;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;

import com.talratia.otrf.f.Message2;

public final class ManifestReader {

                /**
                 * Operator codes for matchValue; matchesComponent always passes matchExact, while
                 * matchesAttribute forwards whatever code its caller gives.
                 */
                private static final byte matchGreater = 6;
                private static final byte matchExact = 7;
                private static final byte matchLess = 5;
                /**
                 * Filled by the handler. Each attribute of an applicationTag or usesSdkTag element
                 * is stored as "<tag>.<attribute>", and the n-th providerTag element, counting
                 * from 0, stores only its permissionTag attribute as "<tag><n>.<attribute>". A
                 * repeated element overwrites earlier values that have the same key.
                 */
                private HashMap<String, String> attributes = new HashMap<>();
                /**
                 * Maps "<tag><n>" to a copy of the action names gathered inside the n-th
                 * receiverTag or serviceTag element; elements with no actions get no entry, so
                 * lookups must handle null.
                 */
                private HashMap<String, ArrayList<String>> componentNames = new HashMap<>();
                private ManifestHandler mh;
                /**
                 * Value that resolveSpecialValue supplies when the application element lacks the
                 * directBootTag attribute.
                 */
                private final String defaultValue = Message2.str_false.resolve();

                /**
                 * Returns the live map, not a copy; the handler writes into the reader through
                 * these accessors while parsing.
                 */
                public static HashMap getComponentNames(ManifestReader mr) {
                    return mr.componentNames;
                }
                public static HashMap getAttributes(ManifestReader mr) {
                    return mr.attributes;
                }

                /**
                 * Parsing runs here, so the reader is populated as soon as it is built, or left
                 * partly filled after a logged parse error.
                 */
                private ManifestReader(Context context, String packageName) {
                    mh = new ManifestHandler((byte) 0);
                    ManifestHandler.parseManifest(mh, context, packageName);
                }

                /**
                 * Empties both maps and drops the parser reference; the handler's element counts
                 * are not touched by this method.
                 */
                private void reset() {
                    ManifestHandler.clearParser(mh);
                    attributes.clear();
                    componentNames.clear();
                }

                /**
                 * With printWarnings false, looks up "<tag>.<name>" and compares it with value
                 * using operator op. With printWarnings true, tag must be the provider tag, and
                 * the result is true if any provider index n has a matching
                 * "<providerTag><n>.<name>"; any other tag gives false. Exceptions are logged and
                 * give false.
                 */
                private boolean matchesAttribute(String tag, String name, String value, int op, boolean printWarnings) {
                    if (tag == null || name == null || value == null)
                        return false;
                    boolean isMatched = false;
                    try
                    {
                        String tagIndexed = null;
                        int numTags = 0;
                        String manifestValue = null;
                        if (printWarnings) {
                            if (tag.equals(ManifestHandler.getProviderTag(mh))) {
                                tagIndexed = ManifestHandler.getProviderTag(mh);
                                numTags = ManifestHandler.getProviderCount(mh);
                            }
                            // Example: with two providers, the keys for index 0 and then index 1
                            // are tried, and the first match wins. A provider that stored no such
                            // attribute yields null for its key, which matchValue treats as no
                            // match.
                            if (tagIndexed != null && numTags != 0) {
                                for (int i = 0; i < numTags; i++) {
                                    manifestValue = attributes.get(tagIndexed + i + "." + name);
                                    if (matchValue(value, manifestValue, op)) {
                                        isMatched = true;
                                        break;
                                    }
                                }
                                return isMatched;
                            } else {
                                return false;
                            }
                        }
                        manifestValue = attributes.get(tag + "." + name);
                        // A missing key is not yet a miss, because resolveSpecialValue may supply
                        // a default for one tag and attribute pair.
                        if (manifestValue == null) {
                            manifestValue = resolveSpecialValue(tag, name);
                        }
                        return matchValue(value, manifestValue, op);
                    } catch (Exception e)
                    {
                        Logger2.error(Message2.error.resolve() + e.getMessage());
                        return false;
                    }
                }

                /**
                 * Supplies defaultValue only when tag is applicationTag and name is directBootTag;
                 * every other pair gives null, which makes matchValue return false.
                 */
                private String resolveSpecialValue(String tag, String name) {
                    String value = null;
                    if (tag != null && name != null && tag.equals(ManifestHandler.getApplicationTag(mh)) && name.equals(ManifestHandler.getDirectBootTag(mh))) {
                        value = defaultValue;
                    }
                    return value;
                }

                /**
                 * True if some receiver or service instance has one action name that matches every
                 * pattern in patterns. Any other tag gives false. An empty patterns array matches any
                 * instance that stored at least one action.
                 */
                private boolean matchesComponent(String componentTag, String[] patterns) {
                    boolean isMatched = false;
                    if (componentTag == null || patterns == null) {
                        return isMatched;
                    }
                    try {
                        String tag = null;
                        int numTags = 0;
                        if (componentTag.equals(ManifestHandler.getReceiverTag(mh))) {
                            tag = ManifestHandler.getReceiverTag(mh);
                            numTags = ManifestHandler.getReceiverCount(mh);
                        } else if (componentTag.equals(ManifestHandler.getServiceTag(mh))) {
                            tag = ManifestHandler.getServiceTag(mh);
                            numTags = ManifestHandler.getServiceCount(mh);
                        }
                        // An unrecognised tag leaves tag null, and a zero count skips the loop;
                        // either way the result is false.
                        if (tag != null && numTags != 0) {
                            for (int i = 0; i < numTags; i++) {
                                // Indices run from 0 to count minus 1, the same numbering the
                                // handler uses for keys; an index with no entry recorded no
                                // actions and is skipped.
                                ArrayList<String> arrayList = componentNames.get(tag + i);
                                if (arrayList != null) {
                                    Iterator<String> it = arrayList.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        String value = it.next();
                                        int length = patterns.length;
                                        int patternIndex = 0;
                                        // Every pattern must match this one action name. Example:
                                        // patterns {"a.*", "*.b"} match the action "a.x.b" but not
                                        // "a.x", because the second pattern needs the suffix ".b".
                                        while (true) {
                                            if (patternIndex >= length) {
                                                isMatched = true;
                                                break;
                                            } else if (!matchValue(patterns[patternIndex], value, matchExact)) {
                                                isMatched = false;
                                                break;
                                            } else {
                                                patternIndex++;
                                            }
                                        }
                                        if (isMatched) {
                                            break;
                                        }
                                    }
                                    if (isMatched) {
                                        return isMatched;
                                    }
                                } else {
                                    continue;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger2.error(Message2.error.resolve() + e.getMessage());
                    }
                    return isMatched;
                }

                /**
                 * Compares the stored value against matchItem, which is the pattern or bound,
                 * using String.compareTo, so ordering is lexicographic. For example, with
                 * matchGreater a stored "9" against "21" is true, because '9' sorts after '2'.
                 * Null on either side, or an unknown operator, gives false.
                 */
                private static boolean matchValue(String matchItem, String matchValue, int operator) {
                    if (matchItem == null || matchValue == null) {
                        return false;
                    }
                    boolean matches = false;
                    switch (operator) {
                        case matchLess: //less than
                            if (matchValue.compareTo(matchItem) < 0) {
                                matches = true;
                            }
                            break;
                        case matchGreater: //greater than
                            if (matchValue.compareTo(matchItem) > 0) {
                                matches = true;
                            }
                            break;
                        case matchExact: //equal
                            // Exact mode treats a leading or trailing '*' as a wildcard only when
                            // the pattern has more than one character; a lone "*" falls through to
                            // plain equality.
                            if (matchItem.length() > 1 && (matchItem.charAt(0) == '*' || matchItem.charAt(matchItem.length() - 1) == '*')) {
                                // A star at both ends needs at least three characters: "*ab*"
                                // tests whether the value contains "ab", while "**" fails every
                                // inner branch and never matches.
                                if (matchItem.length() > 2 && matchItem.charAt(0) == '*' && matchItem.charAt(matchItem.length() - 1) == '*') {
                                    matches = matchValue.contains(matchItem.substring(1, matchItem.length() - 1));
                                } else if (matchItem.length() > 1 && matchItem.charAt(0) == '*' && matchItem.charAt(matchItem.length() - 1) != '*') {
                                    matches = matchValue.endsWith(matchItem.substring(1));
                                } else if (matchItem.length() > 1 && matchItem.charAt(0) != '*' && matchItem.charAt(matchItem.length() - 1) == '*') {
                                    matches = matchValue.startsWith(matchItem.substring(0, matchItem.length() - 1));
                                }
                            } else if (matchValue.compareTo(matchItem) == 0) {
                                matches = true;
                            }
                            break;
                    }
                    return matches;
                }

                /**
                 * Applies the same three star rules as the exact mode of matchValue, but with no
                 * equality fallback, so a pattern without a leading or trailing star, or a lone
                 * "*", gives false.
                 */
                private static boolean matchWildcard(String first, String second) {
                    boolean matches = false;
                    if (first == null || second == null) {
                        return false;
                    }
                    if (first.length() > 2 && first.charAt(0) == '*' && first.charAt(first.length() - 1) == '*') {
                        matches = second.contains(first.substring(1, first.length() - 1));
                    } else if (first.length() > 1 && first.charAt(0) == '*' && first.charAt(first.length() - 1) != '*') {
                        matches = second.endsWith(first.substring(1));
                    } else if (first.length() > 1 && first.charAt(0) != '*' && first.charAt(first.length() - 1) == '*') {
                        matches = second.startsWith(first.substring(0, first.length() - 1));
                    }
                    return matches;
                }

    /**
     * Holds the pull parser and the running state of one manifest walk; as an inner class it
     * writes results into the enclosing reader's maps through owner.
     */
    public final class ManifestHandler {

        private ManifestReader owner;
        private XmlPullParser parser;
        private String currentTag;
        private final String actionTag;
        private final String nameTag;
        private final String applicationTag;
        private final String providerTag;
        private final String receiverTag;
        private final String serviceTag;
        private final String usesSdkTag;
        private final String permissionTag;
        private final String directBootTag;
        /**
         * Tag of the receiver or service element currently open, or empty outside one; inComponent
         * says whether action names should be collected.
         */
        private String currentComponent;
        private boolean inComponent;
        /**
         * Buffer of action names for the open component; it is copied into the owner's map at the
         * component's end tag and then cleared.
         */
        private ArrayList<String> componentNames;
        /**
         * Counts of receiver, service and provider elements seen so far; each element's index is
         * its count minus one.
         */
        private int serviceCount;
        private int receiverCount;
        private int providerCount;

        /**
         * The byte argument is ignored; it only selects this constructor, which delegates to the
         * private one.
         */
        public ManifestHandler(byte b) {
            this();
        }

        public static void clearParser(ManifestHandler mh) {
            mh.parser = null;
        }

        /**
         * Loads the manifest through XmlLoader and walks it event by event. The numeric event
         * types are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG and 3 END_TAG. An
         * exception is logged and leaves whatever was already stored.
         */
        public static void parseManifest(ManifestHandler mh, Context context, String packageName) {
            try
            {
                mh.parser = XmlLoader.loadXml(context, packageName, Message2.android_manifest_xml.resolve());
                if (mh.parser == null) {
                    return;
                }
                if (mh.actionTag.length() == 0 || mh.nameTag.length() == 0)
                    return;
                int eventType = mh.parser.getEventType();
                String str2;
                // Every branch below must advance the parser with next(), or the loop would repeat
                // the same event forever.
                while (eventType != 1) {
                    if (eventType == 2) {
                        mh.currentTag = mh.parser.getName();
                        if (mh.currentTag.equals(mh.actionTag)) {
                            // Action elements outside an open receiver or service are skipped;
                            // inside one, only the first attribute named "name" is kept.
                            if (!mh.inComponent || mh.currentComponent.length() == 0) {
                                eventType = mh.parser.next();
                            } else {
                                int j = 0;
                                for (j = 0; j < mh.parser.getAttributeCount(); j++) {
                                    if (mh.parser.getAttributeName(j).equals("name")) {
                                        str2 = mh.parser.getAttributeValue(j);
                                        mh.componentNames.add(str2);
                                        break;
                                    }
                                }
                                eventType = mh.parser.next();
                            }
                        } else if (mh.currentTag.equals(mh.applicationTag)) {
                            for (int j = 0; j < mh.parser.getAttributeCount(); j++) {
                                str2 = mh.currentTag + "." + mh.parser.getAttributeName(j);
                                getAttributes(mh.owner).put(str2, mh.parser.getAttributeValue(j));
                            }
                            eventType = mh.parser.next();
                        } else if (mh.currentTag.equals(mh.providerTag)) {
                            mh.storeProvider();
                            eventType = mh.parser.next();
                        } else if (mh.currentTag.equals(mh.receiverTag)) {
                            mh.currentComponent = mh.receiverTag;
                            mh.inComponent = true;
                            mh.receiverCount++;
                            eventType = mh.parser.next();
                        } else if (mh.currentTag.equals(mh.serviceTag)) {
                            mh.currentComponent = mh.serviceTag;
                            mh.inComponent = true;
                            mh.serviceCount++;
                            eventType = mh.parser.next();
                        } else if (mh.currentTag.equals(mh.usesSdkTag)) {
                            mh.storeUsesSdk();
                            eventType = mh.parser.next();
                        } else {
                            eventType = mh.parser.next();
                        }
                    } else {
                        if (eventType == 3) {
                            // Only the end tag of the open component closes it; end tags of nested
                            // elements such as actions pass through to next().
                            if (mh.inComponent && mh.parser.getName().equals(mh.currentComponent)) {
                                mh.inComponent = false;
                                if (mh.componentNames.size() > 0) {
                                    str2 = null;
                                    // eventType is reused here to hold the component's count; the
                                    // next() call at the end of this branch turns it back into a
                                    // real event before the loop test.
                                    eventType = 0;
                                    if (mh.currentComponent.equals(mh.providerTag)) {
                                        str2 = mh.providerTag;
                                        eventType = mh.providerCount;
                                    } else if (mh.currentComponent.equals(mh.receiverTag)) {
                                        str2 = mh.receiverTag;
                                        eventType = mh.receiverCount;
                                    } else if (mh.currentComponent.equals(mh.serviceTag)) {
                                        str2 = mh.serviceTag;
                                        eventType = mh.serviceCount;
                                    }
                                    if (eventType > 0) {
                                        // Example: actions inside the second service are stored
                                        // under the service tag plus "1". They go into a fresh
                                        // list, so clearing the buffer afterwards does not empty
                                        // the stored copy.
                                        getComponentNames(mh.owner).put(str2 + (eventType - 1), new ArrayList<>(mh.componentNames));
                                    }
                                }
                                mh.currentComponent = "";
                                mh.componentNames.clear();
                            }
                        }
                        eventType = mh.parser.next();
                    }
                }
            }
            catch (Exception e)
            {
                Logger2.error(Message2.error.resolve() + e.getMessage());
            }
            finally
            {
                // The parser is nulled on every path, so the handler cannot walk the manifest
                // again without loading it anew.
                mh.parser = null;
            }
        }

        public static String getApplicationTag(ManifestHandler mh) {
            return mh.applicationTag;
        }


        public static int getProviderCount(ManifestHandler mh) {
            return mh.providerCount;
        }

        public static String getReceiverTag(ManifestHandler mh) {
            return mh.receiverTag;
        }

        public static int getServiceCount(ManifestHandler mh) {
            return mh.serviceCount;
        }

        public static String getServiceTag(ManifestHandler mh) {
            return mh.serviceTag;
        }

        public static String getProviderTag(ManifestHandler mh) {
            return mh.providerTag;
        }

        public static String getDirectBootTag(ManifestHandler mh) {
            return mh.directBootTag;
        }

        public static int getReceiverCount(ManifestHandler mh) {
            return mh.receiverCount;
        }

        /**
         * Resolves all tag names once and binds owner to the enclosing ManifestReader, whose maps
         * parseManifest fills.
         */
        private ManifestHandler() {

            this.owner = ManifestReader.this;
            this.parser = null;
            this.currentTag = "";
            this.actionTag = Message2.xml_tag_action.resolve();
            this.nameTag = Message2.xml_tag_name.resolve();
            this.applicationTag = Message2.xml_tag_application.resolve();
            this.providerTag = Message2.xml_tag_provider.resolve();
            this.receiverTag = Message2.xml_tag_receiver.resolve();
            this.serviceTag = Message2.xml_tag_service.resolve();
            this.usesSdkTag = Message2.xml_tag_uses_sdk.resolve();
            this.permissionTag = Message2.xml_tag_permission.resolve();
            this.directBootTag = Message2.xml_tag_direct_boot_aware.resolve();
            this.currentComponent = "";
            this.inComponent = false;
            this.componentNames = new ArrayList<>();
            this.serviceCount = 0;
            this.receiverCount = 0;
            this.providerCount = 0;
        }

        /**
         * Stores each attribute as "<tag>.<attribute>"; if the element repeats, the later values
         * overwrite the earlier ones.
         */
        private void storeUsesSdk() {
            for (int i = 0; i < this.parser.getAttributeCount(); i++) {
                String key = this.currentTag + "." + this.parser.getAttributeName(i);
                getAttributes(this.owner).put(key, this.parser.getAttributeValue(i));
            }
        }

        /**
         * Counts the provider first, so the key index is count minus one, then stores only the
         * first attribute named permissionTag. A provider without that attribute still takes an
         * index but stores no key.
         */
        private void storeProvider() {
            String name = this.permissionTag;
            this.providerCount++;
            for (int i = 0; i < this.parser.getAttributeCount(); i++) {
                if (this.parser.getAttributeName(i).equals(name)) {
                    getAttributes(this.owner).put(this.currentTag + (this.providerCount - 1) + "." + name, this.parser.getAttributeValue(i));
                    return;
                }
            }
        }



    }

}

/*
 * Parses JSON into objects through one shared, pre-configured Jackson mapper, and writes objects
 * back as JSON. The parse overloads return null when an argument is null or reading fails, while
 * the list readers return an empty list instead, so callers check results rather than catch
 * exceptions. Failures are sent to GlobalLogger. The null-exclusion rule is set in a static block
 * after the mapper is built, so it is in place before any method here runs.
 */
package fr.caldetro.android.customerarea.core.common.helper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.json.JsonWriteFeature;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.MissingNode;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ParserJacksonHelper {
    public static final ObjectMapper OBJECT_MAPPER = new JsonMapper.Builder(new JsonMapper())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
            .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
            .configure(JsonWriteFeature.ESCAPE_NON_ASCII, true)
            .build();

    static {
        // Properties whose value is null are left out of the written JSON.
        OBJECT_MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    /**
     * Any exception, and also an OutOfMemoryError from very large input, is logged and becomes a
     * null result; the TypeReference, JavaType, InputStream and JsonNode overloads follow the same
     * pattern.
     */
    public static <T> T parse(Class<T> valueType, String jsonString) {
        T result = null;
        if (valueType != null && jsonString != null) {
            try {
                result = OBJECT_MAPPER.readValue(jsonString, valueType);
            } catch (Exception e) {
                GlobalLogger.log(e);
            } catch (OutOfMemoryError error) {
                GlobalLogger.log(error);
            }
        }
        return result;
    }

    /**
     * The TypeReference keeps the map's key and value types, which a plain Class argument would
     * lose to erasure.
     */
    public static <K, V> Map<K, V> parse(TypeReference<Map<K, V>> valueTypeRef, String jsonString) {
        Map<K, V> result = null;

        if (valueTypeRef != null && jsonString != null) {
            try {
                result = OBJECT_MAPPER.readValue(jsonString, valueTypeRef);
            } catch (Exception e) {
                GlobalLogger.log(e);
            } catch (OutOfMemoryError error) {
                GlobalLogger.log(error);
            }
        }

        return result;
    }

    /**
     * A JavaType from the mapper's TypeFactory can describe nested generic targets; the result is
     * an unchecked cast to T.
     */
    public static <T> T parse(JavaType javaType, String jsonString) {
        T result = null;

        if (javaType != null && jsonString != null) {
            try {
                result = OBJECT_MAPPER.readValue(jsonString, javaType);
            } catch (Exception e) {
                GlobalLogger.log(e);
            } catch (OutOfMemoryError error) {
                GlobalLogger.log(error);
            }
        }

        return result;
    }

    public static <T> T parse(Class<T> valueType, InputStream inputStream) {
        T result = null;
        if (valueType != null && inputStream != null) {
            try {
                result = OBJECT_MAPPER.readValue(inputStream, valueType);
            } catch (Exception e) {
                GlobalLogger.log(e);
            } catch (OutOfMemoryError error) {
                GlobalLogger.log(error);
            }
        }
        return result;
    }

    /**
     * The node is read again through the token stream from traverse(), so it converts without
     * first being written out as text.
     */
    public static <T> T parse(Class<T> valueType, JsonNode node) {
        T result = null;
        if (valueType != null) {
            try {
                result = OBJECT_MAPPER.readValue(node.traverse(), valueType);
            } catch (Exception e) {
                GlobalLogger.log(e);
            } catch (OutOfMemoryError error) {
                GlobalLogger.log(error);
            }
        }
        return result;
    }

    /**
     * Builds a List-of-classe collection type at run time. Any exception yields an empty list
     * rather than null, but an OutOfMemoryError is not caught here.
     */
    public static <T> List<T> parseListNode(Class<T> classe, String jsonString) {
        List<T> parsedList;
        try {
            parsedList = OBJECT_MAPPER.readValue(jsonString, OBJECT_MAPPER.getTypeFactory().constructCollectionType(List.class, classe));
        } catch (Exception e) {
            GlobalLogger.log(e);
            parsedList = new ArrayList<>();
        }
        return parsedList;
    }

    public static <T> List<T> parseListNode(Class<T> classe, InputStream inputStream) {
        List<T> parsedList;
        try {
            parsedList = OBJECT_MAPPER.readValue(inputStream, OBJECT_MAPPER.getTypeFactory().constructCollectionType(List.class, classe));
        } catch (Exception e) {
            GlobalLogger.log(e);
            parsedList = new ArrayList<>();
        }
        return parsedList;
    }

    /**
     * Uses a fresh default ObjectMapper, not OBJECT_MAPPER, so nulls, auto-detected getters and
     * non-ASCII characters follow Jackson's defaults, and failures are thrown to the caller.
     */
    public static String getAsJson(final Object value) throws JsonProcessingException {
        return new ObjectMapper().writeValueAsString(value);
    }

    public static boolean isValidJson(byte[] data) {
        try {
            final JsonNode jsonNode = OBJECT_MAPPER.readTree(data);
            // A MissingNode means the bytes held no JSON value, so the data counts as invalid.
            if (jsonNode instanceof MissingNode) {
                return false;
            }
        } catch (IOException e) {
            GlobalLogger.log(e);
            return false;
        }
        return true;
    }
}

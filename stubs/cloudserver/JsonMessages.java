package cloudserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import java.util.Map;

/**
 * Part of the stand-in for the app's cloud API server (see CloudServer): fills a protobuf message
 * of the app (com.sf.base) from an item of a data file, whose keys are the message's field names
 * as written in the .proto (snake_case). Keys that are no field (e.g. an item's "type" used only
 * for filtering) are skipped.
 */
final class JsonMessages {

    private JsonMessages() {
    }

    static Message toMessage(JsonObject json, Message.Builder builder) {
        Descriptors.Descriptor type = builder.getDescriptorForType();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            Descriptors.FieldDescriptor field = type.findFieldByName(e.getKey());
            if (field == null || e.getValue().isJsonNull()) continue;
            if (field.isRepeated()) {
                JsonArray array = e.getValue().getAsJsonArray();
                for (JsonElement item : array) builder.addRepeatedField(field, value(field, item, builder));
            } else {
                builder.setField(field, value(field, e.getValue(), builder));
            }
        }
        return builder.build();
    }

    private static Object value(Descriptors.FieldDescriptor field, JsonElement json, Message.Builder parent) {
        switch (field.getJavaType()) {
            case INT: return json.getAsInt();
            case LONG: return json.getAsLong();
            case FLOAT: return json.getAsFloat();
            case DOUBLE: return json.getAsDouble();
            case BOOLEAN: return json.getAsBoolean();
            case ENUM:
                return json.getAsJsonPrimitive().isNumber()
                        ? field.getEnumType().findValueByNumber(json.getAsInt())
                        : field.getEnumType().findValueByName(json.getAsString());
            case MESSAGE: return toMessage(json.getAsJsonObject(), parent.newBuilderForField(field));
            default: return json.getAsString();
        }
    }
}

/*
 * Converts AuditLog objects to and from JSON objects through Gson's streaming reader and writer.
 * write emits ten fields in a fixed order, using jsonWriter.value for the three strings and
 * adapters from a_2.a for the others, with each value preceded by a fieldNameWriter.a call
 * carrying its id, and then calls toJsonBody$2351. read maps each member to an int id with
 * fieldIdReader.a, discards a fixed set of ids, and fills the matching field by switch. Ids with
 * no case go to fromJsonField$2351. Every id written here has a matching read case, and member
 * order in the JSON does not matter.
 */
package com.google.cloud.audit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Any;
import com.google.protobuf.Internal;
import com.google.protobuf.Struct;
import com.google.rpc.Status;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Optimized Gson TypeAdapter for the AuditLog class.
 *
 * @see AuditLog
 */
public class OptimizedAuditLogTypeAdapter extends    TypeAdapter
                                           implements f
{
    /**
     * This is shared by every nested adapter lookup in write and read, so each nested type is
     * converted the way this Gson instance is configured.
     */
    private       Gson             gson;
    private       b fieldIdReader;
    private       d         fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAuditLogTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        AuditLog auditLog   = (AuditLog)object;
        Gson                     gson        = this.gson;
        d                 fieldNameWriter = this.fieldNameWriter;

        jsonWriter.beginObject();

        if ((Object)auditLog != auditLog.serviceName_)
        {
            fieldNameWriter.a(jsonWriter, 4533);
            jsonWriter.value(auditLog.serviceName_);
        }
        if ((Object)auditLog != auditLog.methodName_)
        {
            fieldNameWriter.a(jsonWriter, 4548);
            jsonWriter.value(auditLog.methodName_);
        }
        if ((Object)auditLog != auditLog.resourceName_)
        {
            fieldNameWriter.a(jsonWriter, 411);
            jsonWriter.value(auditLog.resourceName_);
        }
        // numResponseItems_ has no condition around it and is always written; a_2.a receives
        // long.class, and the value is boxed to Long for the adapter's write.
        fieldNameWriter.a(jsonWriter, 2149);
        TypeAdapter<Long> numResponseItems_Adapter =
        (TypeAdapter<Long>)a_2.a(gson, long.class, auditLog.numResponseItems_);
        numResponseItems_Adapter.write(jsonWriter, auditLog.numResponseItems_);
        if ((Object)auditLog != auditLog.status_)
        {
            // Nested objects such as status_ are written by their own adapter, so their JSON shape
            // is decided there and not in this class.
            fieldNameWriter.a(jsonWriter, 41);
            TypeAdapter<Status> status_Adapter =
            (TypeAdapter<Status>)a_2.a(gson, Status.class, auditLog.status_);
            status_Adapter.write(jsonWriter, auditLog.status_);
        }
        if ((Object)auditLog != auditLog.authenticationInfo_)
        {
            fieldNameWriter.a(jsonWriter, 1092);
            TypeAdapter<AuthenticationInfo> authenticationInfo_Adapter =
            (TypeAdapter<AuthenticationInfo>)a_2.a(gson, AuthenticationInfo.class, auditLog.authenticationInfo_);
            authenticationInfo_Adapter.write(jsonWriter, auditLog.authenticationInfo_);
        }
        if ((Object)auditLog != auditLog.authorizationInfo_)
        {
            fieldNameWriter.a(jsonWriter, 3780);
            // A type token is needed here because the field is a generic list of
            // AuthorizationInfo, and a Class object cannot carry the element type.
            TypeAdapter<Internal.ProtobufList<AuthorizationInfo>> authorizationInfo_Adapter =
            (TypeAdapter<Internal.ProtobufList<AuthorizationInfo>>)a_2.a(gson, new AuditLogauthorizationInfo_TypeToken(), auditLog.authorizationInfo_);
            authorizationInfo_Adapter.write(jsonWriter, auditLog.authorizationInfo_);
        }
        if ((Object)auditLog != auditLog.requestMetadata_)
        {
            fieldNameWriter.a(jsonWriter, 3956);
            TypeAdapter<RequestMetadata> requestMetadata_Adapter =
            (TypeAdapter<RequestMetadata>)a_2.a(gson, RequestMetadata.class, auditLog.requestMetadata_);
            requestMetadata_Adapter.write(jsonWriter, auditLog.requestMetadata_);
        }
        if ((Object)auditLog != auditLog.request_)
        {
            fieldNameWriter.a(jsonWriter, 3635);
            // request_ and response_ share the Struct type and the same kind of adapter lookup,
            // but they are written under different ids, 3635 and 4900.
            TypeAdapter<Struct> request_Adapter =
            (TypeAdapter<Struct>)a_2.a(gson, Struct.class, auditLog.request_);
            request_Adapter.write(jsonWriter, auditLog.request_);
        }
        if ((Object)auditLog != auditLog.response_)
        {
            fieldNameWriter.a(jsonWriter, 4900);
            TypeAdapter<Struct> response_Adapter =
            (TypeAdapter<Struct>)a_2.a(gson, Struct.class, auditLog.response_);
            response_Adapter.write(jsonWriter, auditLog.response_);
        }
        if ((Object)auditLog != auditLog.serviceData_)
        {
            fieldNameWriter.a(jsonWriter, 1826);
            // serviceData_ is an Any, so its JSON comes from the adapter that a_2.a returns for
            // Any.class.
            TypeAdapter<Any> serviceData_Adapter =
            (TypeAdapter<Any>)a_2.a(gson, Any.class, auditLog.serviceData_);
            serviceData_Adapter.write(jsonWriter, auditLog.serviceData_);
        }

        // This runs last, so any members it adds come after the ten fields above and inside the
        // same object.
        auditLog.toJsonBody$2351(gson, jsonWriter, fieldNameWriter);

        jsonWriter.endObject();
    }


    @Override
    @SuppressWarnings("unchecked")
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A null token yields a null AuditLog; nextNull consumes it so the reader is left past the
        // value.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull();
            return null;
        }

        AuditLog auditLog   = new AuditLog();
        Gson      gson        = this.gson;
        b fieldIdReader = this.fieldIdReader;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            int     fieldId = fieldIdReader.a(jsonReader);
            // present is only assigned after the skip check, so values that get discarded are
            // never peeked.
            boolean present;

            // The values of the ids in this condition are skipped.
            if (fieldId == 653  || fieldId == 1182 || fieldId == 1525 || fieldId == 1967 ||
                fieldId == 2314 || fieldId == 2795 || fieldId == 3600 || fieldId == 3660 ||
                fieldId == 3785 || fieldId == 4263 || fieldId == 4311 || fieldId == 4417 ||
                fieldId == 5022)
            {
                // skipValue drops the whole value, including any nested object or array, so these
                // members leave nothing in the returned AuditLog and never reach
                // fromJsonField$2351.
                jsonReader.skipValue();
                continue;
            }
            present = jsonReader.peek() != JsonToken.NULL;

            switch (fieldId)
            {
                // The case order differs from the write order, which has no effect because each
                // case is chosen by id and not by position.
                case 2149: if (present)
                           {
                               // The Long adapter reads the number; if the field is a primitive
                               // long, the result is unboxed when it is assigned.
                               auditLog.numResponseItems_ = gson.getAdapter(Long.class).read(jsonReader);
                           }
                           else
                           {
                               // A JSON null here leaves numResponseItems_ as new AuditLog() set
                               // it, while the object and string fields below are cleared to null
                               // instead.
                               jsonReader.skipValue();
                           }
                           continue;
                case 4548: if (present)
                           {
                               // A boolean token is kept as text, so true becomes "true"; other
                               // tokens go through nextString.
                               auditLog.methodName_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                           }
                           else
                           {
                               auditLog.methodName_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 3635: if (present)
                           {
                               // Each Struct field is read by the Struct adapter that this Gson
                               // instance resolves.
                               auditLog.request_ = gson.getAdapter(Struct.class).read(jsonReader);
                           }
                           else
                           {
                               auditLog.request_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 4900: if (present)
                           {
                               auditLog.response_ = gson.getAdapter(Struct.class).read(jsonReader);
                           }
                           else
                           {
                               auditLog.response_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 411: if (present)
                           {
                               auditLog.resourceName_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                           }
                           else
                           {
                               auditLog.resourceName_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 4533: if (present)
                           {
                               auditLog.serviceName_ = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                           }
                           else
                           {
                               auditLog.serviceName_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 3780: if (present)
                           {
                               // The token read here must describe the same list type as the one
                               // write passed to a_2.a, or the JSON this class writes would not
                               // read back into the same field.
                               auditLog.authorizationInfo_ = (Internal.ProtobufList<AuthorizationInfo>) gson.getAdapter(new AuditLogauthorizationInfo_TypeToken()).read(jsonReader);
                           }
                           else
                           {
                               auditLog.authorizationInfo_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 41: if (present)
                           {
                               // Nested values are read by the adapter that Gson resolves for each
                               // class, so their JSON format must match what write produced
                               // through a_2.a.
                               auditLog.status_ = gson.getAdapter(Status.class).read(jsonReader);
                           }
                           else
                           {
                               auditLog.status_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 3956: if (present)
                           {
                               auditLog.requestMetadata_ = gson.getAdapter(RequestMetadata.class).read(jsonReader);
                           }
                           else
                           {
                               auditLog.requestMetadata_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 1826: if (present)
                           {
                               auditLog.serviceData_ = gson.getAdapter(Any.class).read(jsonReader);
                           }
                           else
                           {
                               auditLog.serviceData_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                case 1092: if (present)
                           {
                               auditLog.authenticationInfo_ = gson.getAdapter(AuthenticationInfo.class).read(jsonReader);
                           }
                           else
                           {
                               auditLog.authenticationInfo_ = null;

                               jsonReader.skipValue();
                           }
                           continue;
                default:
                           // Ids outside both the skip list and the cases end up here, with the
                           // reader positioned on the member's value.
                           auditLog.fromJsonField$2351(gson, jsonReader, fieldId);
                           continue;
            }
        }

        // This is reached only after hasNext reports no more members, so every member has been
        // consumed by a case, the skip, or fromJsonField$2351.
        jsonReader.endObject();

        return auditLog;
    }
}

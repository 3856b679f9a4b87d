/*
 * Converts AuthProvider to and from a JSON object. read switches on the int optimizedJsonReader.a
 * returns for each entry: five string fields and jwtLocations_ are filled here, eight indices are
 * skipped, and any other index goes to AuthProvider's fromJsonField$2351. write handles the same
 * six fields in a fixed order, each after optimizedJsonWriter.a receives the index read matches,
 * then lets toJsonBody$2351 add the rest before the object closes. Apart from the calls into
 * AuthProvider, Gson is used only for the jwtLocations_ list.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAuthProviderTypeAdapter extends TypeAdapter
    implements f
{
    public OptimizedAuthProviderTypeAdapter(Gson gson, b optimizedJsonReader, d optimizedJsonWriter)
    {
        this.gson = gson;
        this.optimizedJsonReader = optimizedJsonReader;
        this.optimizedJsonWriter = optimizedJsonWriter;
    }

    @Override
    public Object read(JsonReader jsonreader)
        throws IOException
    {
        // A top-level JSON null returns null rather than an empty AuthProvider, after skipValue
        // consumes the token.
        if(jsonreader.peek() == JsonToken.NULL)
        {
            jsonreader.skipValue();
            return null;
        }
        AuthProvider authprovider = new AuthProvider();
        Gson gson = this.gson;
        b optimizedJsonReader = this.optimizedJsonReader;
        boolean hasValue;
        jsonreader.beginObject();
        while(jsonreader.hasNext()) 
        {
            int i = optimizedJsonReader.a(jsonreader);
            // Taken before any branch reads, since each string and list case must know whether its
            // value is JSON null.
            hasValue = jsonreader.peek() != JsonToken.NULL;
            switch(i)
            {
            default:
                authprovider.fromJsonField$2351(gson, jsonreader, i);
                break;

            // Each string case follows one pattern: a boolean is kept as its text (false becomes
            // "false"), other values go through nextString, and null clears the field after
            // nextNull consumes the token.
            case 3537: 
                if(hasValue)
                {
                    Object value;
                    if(jsonreader.peek() == JsonToken.BOOLEAN)
                    {
                        value = Boolean.valueOf(jsonreader.nextBoolean());
                        authprovider.id_ = Boolean.toString(((Boolean) (value)).booleanValue());
                    } else
                    {
                        value = jsonreader.nextString();
                        authprovider.id_ = ((String) (value));
                    }
                } else
                {
                    authprovider.id_ = null;
                    jsonreader.nextNull();
                }
                break;

            // issuer_ gets the same three-way handling as id_.
            case 4098: 
                if(hasValue)
                {
                    Object value;
                    if(jsonreader.peek() == JsonToken.BOOLEAN)
                    {
                        value = Boolean.valueOf(jsonreader.nextBoolean());
                        authprovider.issuer_ = Boolean.toString(((Boolean) (value)).booleanValue());
                    } else
                    {
                        value = jsonreader.nextString();
                        authprovider.issuer_ = ((String) (value));
                    }
                } else
                {
                    authprovider.issuer_ = null;
                    jsonreader.nextNull();
                }
                break;

            // jwksUri_ follows the id_ pattern as well.
            case 432: 
                if(hasValue)
                {
                    Object value;
                    if(jsonreader.peek() == JsonToken.BOOLEAN)
                    {
                        value = Boolean.valueOf(jsonreader.nextBoolean());
                        authprovider.jwksUri_ = Boolean.toString(((Boolean) (value)).booleanValue());
                    } else
                    {
                        value = jsonreader.nextString();
                        authprovider.jwksUri_ = ((String) (value));
                    }
                } else
                {
                    authprovider.jwksUri_ = null;
                    jsonreader.nextNull();
                }
                break;

            // audiences_ is kept as a single string here, with the same boolean and null rules as
            // id_.
            case 1703: 
                if(hasValue)
                {
                    Object value;
                    if(jsonreader.peek() == JsonToken.BOOLEAN)
                    {
                        value = Boolean.valueOf(jsonreader.nextBoolean());
                        authprovider.audiences_ = Boolean.toString(((Boolean) (value)).booleanValue());
                    } else
                    {
                        value = jsonreader.nextString();
                        authprovider.audiences_ = ((String) (value));
                    }
                } else
                {
                    authprovider.audiences_ = null;
                    jsonreader.nextNull();
                }
                break;

            // authorizationUrl_ uses the same boolean, string and null branches.
            case 3237: 
                if(hasValue)
                {
                    Object value;
                    if(jsonreader.peek() == JsonToken.BOOLEAN)
                    {
                        value = Boolean.valueOf(jsonreader.nextBoolean());
                        authprovider.authorizationUrl_ = Boolean.toString(((Boolean) (value)).booleanValue());
                    } else
                    {
                        value = jsonreader.nextString();
                        authprovider.authorizationUrl_ = ((String) (value));
                    }
                } else
                {
                    authprovider.authorizationUrl_ = null;
                    jsonreader.nextNull();
                }
                break;

            // The list is read by whatever adapter Gson returns for the ProtobufList of
            // JwtLocation type the token carries, so element parsing depends on the adapters
            // registered with this Gson instance.
            case 122: 
                if(hasValue)
                {
                    Object value = new AuthProviderjwtLocations_TypeToken();
                    value = (Internal.ProtobufList)gson.getAdapter(((TypeToken) (value))).read(jsonreader);
                    authprovider.jwtLocations_ = ((Internal.ProtobufList) (value));
                } else
                {
                    authprovider.jwtLocations_ = null;
                    jsonreader.nextNull();
                }
                break;

            // These eight indices never reach fromJsonField$2351; skipValue also consumes a whole
            // nested object or array, so the loop resumes at the next entry.
            case 363: 
            case 880: 
            case 924: 
            case 1818: 
            case 2357: 
            case 3002: 
            case 4263: 
            case 4417: 
                // The value for these indices is skipped.
                jsonreader.skipValue();
                break;
            }
        }
        // Reached once hasNext reports no further entries in this object.
        jsonreader.endObject();
        return authprovider;
    }

    @Override
    public void write(JsonWriter jsonwriter, Object obj)
        throws IOException
    {
        if(obj == null)
        {
            jsonwriter.nullValue();
            return;
        } else
        {
            AuthProvider authprovider = (AuthProvider)obj;
            Gson gson = this.gson;
            d optimizedJsonWriter = this.optimizedJsonWriter;
            // Output order is fixed: id_, issuer_, jwksUri_, audiences_, authorizationUrl_,
            // jwtLocations_, then whatever the body method writes.
            jsonwriter.beginObject();
            if((Object) authprovider != authprovider.id_)
            {
                // 3537 is the same value the read side's id_ case matches.
                optimizedJsonWriter.a(jsonwriter, 3537);
                String id = authprovider.id_;
                jsonwriter.value(id);
            }
            if((Object) authprovider != authprovider.issuer_)
            {
                optimizedJsonWriter.a(jsonwriter, 4098);
                String issuer = authprovider.issuer_;
                jsonwriter.value(issuer);
            }
            if((Object) authprovider != authprovider.jwksUri_)
            {
                optimizedJsonWriter.a(jsonwriter, 432);
                String jwksUri = authprovider.jwksUri_;
                jsonwriter.value(jwksUri);
            }
            if((Object) authprovider != authprovider.audiences_)
            {
                optimizedJsonWriter.a(jsonwriter, 1703);
                String audiences = authprovider.audiences_;
                jsonwriter.value(audiences);
            }
            if((Object) authprovider != authprovider.authorizationUrl_)
            {
                optimizedJsonWriter.a(jsonwriter, 3237);
                String authorizationUrl = authprovider.authorizationUrl_;
                jsonwriter.value(authorizationUrl);
            }
            if((Object) authprovider != authprovider.jwtLocations_)
            {
                optimizedJsonWriter.a(jsonwriter, 122);
                // A fresh token is built on every write; the adapter comes from a_2.a given the
                // token and the list, and the field is then loaded again and written with it.
                TypeToken typetoken = new AuthProviderjwtLocations_TypeToken();
                Internal.ProtobufList protobuflist = authprovider.jwtLocations_;
                TypeAdapter typeadapter = a_2.a(gson, typetoken, protobuflist);
                protobuflist = authprovider.jwtLocations_;
                typeadapter.write(jsonwriter, protobuflist);
            }
            // Runs after the explicit fields and before endObject, so anything it writes stays in
            // this object.
            authprovider.toJsonBody$2351(gson, jsonwriter, optimizedJsonWriter);
            jsonwriter.endObject();
            return;
        }
    }

    private Gson gson;
    private b optimizedJsonReader;
    private d optimizedJsonWriter;
}

/*
 * Converts PostalAddress objects to and from JSON objects. write always emits revision first, then
 * the string fields and the two string lists addressLines_ and recipients_, each under the name
 * fieldNameWriter.a gives for its id, and finally lets the PostalAddress append its own members.
 * read switches on the int fieldIdReader.a returns for each member, with ids that match those in
 * write. Unlike the Money, Quaternion, TimeOfDay and TimeZone adapters, each handled case reads
 * its value inside the case and ends with break. Null values are then consumed by the nextNull
 * after the switch, while the listed ids skip their own values.
 */
package com.google.type;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedPostalAddressTypeAdapter extends TypeAdapter implements f
{
    /**
     * These fields are set only by the constructor and are read afterwards by write and read.
     */
    private Gson        gson;
    private b           fieldIdReader;
    private d           fieldNameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedPostalAddressTypeAdapter(Gson gson, b fieldIdReader, d fieldNameWriter)
    {
        this.gson            = gson;
        this.fieldIdReader   = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    @Override
    public void write(JsonWriter aJsonWriter, Object anObject) throws IOException
    {
        if (anObject == null)
        {
            aJsonWriter.nullValue();
            return;
        }

        PostalAddress aPostalAddress = (PostalAddress) anObject;

        Gson gson = this.gson;

        d fieldNameWriter = this.fieldNameWriter;
        aJsonWriter.beginObject();
        fieldNameWriter.a(aJsonWriter, 4665);
        // revision_ is written unconditionally and boxed, so it appears in every written object as
        // a JSON number.
        aJsonWriter.value(Integer.valueOf(aPostalAddress.revision_));
        if ((Object) aPostalAddress != aPostalAddress.regionCode_) {
            fieldNameWriter.a(aJsonWriter, 2607);
            aJsonWriter.value(aPostalAddress.regionCode_);
        }
        if ((Object) aPostalAddress != aPostalAddress.languageCode_) {
            fieldNameWriter.a(aJsonWriter, 944);
            aJsonWriter.value(aPostalAddress.languageCode_);
        }
        if ((Object) aPostalAddress != aPostalAddress.postalCode_) {
            fieldNameWriter.a(aJsonWriter, 2251);
            aJsonWriter.value(aPostalAddress.postalCode_);
        }
        if ((Object) aPostalAddress != aPostalAddress.sortingCode_) {
            fieldNameWriter.a(aJsonWriter, 4030);
            aJsonWriter.value(aPostalAddress.sortingCode_);
        }
        if ((Object) aPostalAddress != aPostalAddress.administrativeArea_) {
            fieldNameWriter.a(aJsonWriter, 3059);
            aJsonWriter.value(aPostalAddress.administrativeArea_);
        }
        if ((Object) aPostalAddress != aPostalAddress.locality_) {
            fieldNameWriter.a(aJsonWriter, 3669);
            aJsonWriter.value(aPostalAddress.locality_);
        }
        if ((Object) aPostalAddress != aPostalAddress.sublocality_) {
            fieldNameWriter.a(aJsonWriter, 684);
            aJsonWriter.value(aPostalAddress.sublocality_);
        }
        if ((Object) aPostalAddress != aPostalAddress.addressLines_) {
            fieldNameWriter.a(aJsonWriter, 3294);
            // The list is written with the adapter that a_2.a returns for the
            // PostalAddressaddressLines_TypeToken type. read uses the same token type, so both
            // sides agree on the element type.
            a_2.a(gson, new PostalAddressaddressLines_TypeToken(), aPostalAddress.addressLines_).write(aJsonWriter, aPostalAddress.addressLines_);
        }
        if ((Object) aPostalAddress != aPostalAddress.recipients_) {
            fieldNameWriter.a(aJsonWriter, 58);
            a_2.a(gson, new PostalAddressrecipients_TypeToken(), aPostalAddress.recipients_).write(aJsonWriter, aPostalAddress.recipients_);
        }
        if ((Object) aPostalAddress != aPostalAddress.organization_) {
            fieldNameWriter.a(aJsonWriter, 4368);
            aJsonWriter.value(aPostalAddress.organization_);
        }
                aPostalAddress.toJsonBody$2351(gson, aJsonWriter, fieldNameWriter);


        aJsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader aJsonReader) throws IOException
    {
        // A JSON null stands for a null PostalAddress, and skipValue consumes it so the caller's
        // reader moves past it.
        if (aJsonReader.peek() == JsonToken.NULL)
        {
            aJsonReader.skipValue();
            return null;
        }

        PostalAddress aPostalAddress = new PostalAddress();

        Gson gson = this.gson;

        b fieldIdReader = this.fieldIdReader;

        aJsonReader.beginObject();
        while (aJsonReader.hasNext()) {
            int idx = fieldIdReader.a(aJsonReader);

            // The flag reflects the member's value, not its name, and later decides whether the
            // trailing nextNull runs.
            boolean nextIsNotNull = aJsonReader.peek() != JsonToken.NULL;
            switch (idx) {
                case 4665: {
                    if (nextIsNotNull) {
                        try {
                            // A non-null value is read here and the case breaks. Because
                            // nextIsNotNull is true, the nextNull below is skipped and the loop
                            // moves on to the next member.
                            aPostalAddress.revision_ = aJsonReader.nextInt();
                        } catch (NumberFormatException e) {
                            // Values like 2.5 or "abc" raise NumberFormatException from nextInt
                            // and reach the caller as JsonSyntaxException.
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;
                }
                case 2607: {
                    if (nextIsNotNull) {
                        // Booleans become "true" or "false", and strings and numbers come back as
                        // text from nextString, so 94043 gives "94043".
                        aPostalAddress.regionCode_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                    } else {
                        // A JSON null clears the field, and its token is then consumed by the
                        // nextNull after the switch.
                        aPostalAddress.regionCode_ = null;
                    }
                    break;
                }
                case 944: {
                    if (nextIsNotNull) {
                        aPostalAddress.languageCode_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                    } else {
                        aPostalAddress.languageCode_ = null;
                    }
                    break;
                }
                case 2251: {
                    if (nextIsNotNull) {
                        aPostalAddress.postalCode_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                    } else {
                        aPostalAddress.postalCode_ = null;
                    }
                    break;
                }
                case 4030: {
                    if (nextIsNotNull) {
                        aPostalAddress.sortingCode_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                    } else {
                        aPostalAddress.sortingCode_ = null;
                    }
                    break;
                }
                case 3059: {
                    if (nextIsNotNull) {
                        aPostalAddress.administrativeArea_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                    } else {
                        aPostalAddress.administrativeArea_ = null;
                    }
                    break;
                }
                case 3669: {
                    if (nextIsNotNull) {
                        aPostalAddress.locality_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                    } else {
                        aPostalAddress.locality_ = null;
                    }
                    break;
                }
                case 684: {
                    if (nextIsNotNull) {
                        aPostalAddress.sublocality_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                    } else {
                        aPostalAddress.sublocality_ = null;
                    }
                    break;
                }
                case 3294: {
                    if (nextIsNotNull) {
                        // getAdapter receives a new token on each call. Gson looks adapters up by
                        // the token's type, so every call resolves to the adapter for
                        // Internal.ProtobufList<String>.
                        aPostalAddress.addressLines_ = gson.getAdapter(new PostalAddressaddressLines_TypeToken()).read(aJsonReader);
                    } else {
                        // As with the string fields, a null clears the list and nextNull consumes
                        // the token.
                        aPostalAddress.addressLines_ = null;
                    }
                    break;
                }
                case 58: {
                    if (nextIsNotNull) {
                        aPostalAddress.recipients_ = gson.getAdapter(new PostalAddressrecipients_TypeToken()).read(aJsonReader);
                    } else {
                        aPostalAddress.recipients_ = null;
                    }
                    break;
                }
                case 4368: {
                    if (nextIsNotNull) {
                        aPostalAddress.organization_ = aJsonReader.peek() != JsonToken.BOOLEAN ? aJsonReader.nextString() : Boolean.toString(aJsonReader.nextBoolean());
                    } else {
                        aPostalAddress.organization_ = null;
                    }
                    break;
                }
                // Known ids that carry no field here; the value is skipped here.
                case 4417:
                case 372:
                case 2918:
                case 2604:
                case 1926:
                case 2243:
                case 1238:
                case 3996:
                case 2272:
                case 2972:
                case 4263:
                case 4324:
                case 4356: {
                    // skipValue consumes the value whatever it is, null included. continue is
                    // therefore needed to bypass the nextNull below, which would otherwise meet
                    // the next name or the object's end.
                    aJsonReader.skipValue();
                    continue;
                }
                default: {
                    // Other ids go to the PostalAddress itself, which must consume the value,
                    // because continue bypasses the null handling below.
                    aPostalAddress.fromJsonField$2351(gson, aJsonReader, idx);
                    continue;
                }
            }
            // Consumes the value for every case that did not read one, that is, null values.
            if (!nextIsNotNull) {
                // nextNull accepts only a null token, which is why it is guarded: after a value
                // has been read, the next token is a name or the end of the object.
                aJsonReader.nextNull();
            }
        }
        aJsonReader.endObject();


        return aPostalAddress;
    }
}

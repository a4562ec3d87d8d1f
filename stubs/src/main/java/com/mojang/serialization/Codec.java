package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.Optional;

/** Stand-in for DataFixerUpper's Codec: decoding only, from JSON read by Gson. */
public interface Codec<A> {

    Codec<Integer> INT = JsonElement::getAsInt;

    /** Stands in for parse(JsonOps.INSTANCE, json).getOrThrow(): throws when the JSON does not fit. */
    A parse(JsonElement json);

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return object -> object.has(name) ? Optional.of(parse(object.get(name))) : Optional.empty();
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return object -> object.has(name) ? parse(object.get(name)) : defaultValue;
    }
}

// Part of the stand-in for the app's backend server: an error answered with the body the app's
// ErrorResponseEntity reads (hydra:title, hydra:description, violations, error, error_description).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {
    final int status;
    final JsonObject body;

    ApiError(int status, String description) {
        super(description);
        this.status = status;
        this.body = J.o("@context", "/api/contexts/Error", "@type", "hydra:Error", "hydra:title", "An error occurred",
                "hydra:description", description, "violations", null, "error", null, "error_description", null);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, what + " not found.");
    }

    static ApiError bad(String description) {
        return new ApiError(400, description);
    }

    static ApiError forbidden(String description) {
        return new ApiError(403, description);
    }

    /** An OAuth style error, as the token endpoint and the bearer check answer. */
    static ApiError oauth(int status, String error, String description) {
        ApiError e = new ApiError(status, description);
        e.body.addProperty("error", error);
        e.body.addProperty("error_description", description);
        return e;
    }

    /** A validation error (422) naming the rejected field. */
    static ApiError violation(String property, String message) {
        ApiError e = new ApiError(422, property + ": " + message);
        e.body.addProperty("@type", "ConstraintViolationList");
        JsonArray v = new JsonArray();
        v.add(J.o("propertyPath", property, "message", message));
        e.body.add("violations", v);
        return e;
    }
}

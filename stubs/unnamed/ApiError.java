// Stands in for a closed Google API client library: the error the server reports,
// {"error": {"code": .., "message": ..}}.
package unnamed;

public final class ApiError extends JsonModel {
  @JsonKey public Integer code;
  @JsonKey public String message;
}

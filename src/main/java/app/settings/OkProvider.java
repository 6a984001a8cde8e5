/*
 * Declares one method that supplies a ResultMessage builder.
 */
package app.settings;

public interface OkProvider {
    
	ResultMessage.Builder getOkResult();
}

/*
 * Read-only success flag and message parsed from a server reply.
 */
package com.ralnovan.hzashed.api;

public class ApiResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
}

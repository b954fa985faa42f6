package com.renmevel.lib;

/**
 * A reply without a header: the header of a reply is written by the router.
 */
public class Response extends Request.Response {

    public Response(boolean success, String message, Object data) {
        super(null, success, message, data);
    }

    public Response(boolean success) {
        this(success, null, null);
    }
}

/*
 * Holds no fields or methods; it is a typed but empty request.
 */
package com.lanlara.app.model.pojo;

public class LogoutRequest{
}

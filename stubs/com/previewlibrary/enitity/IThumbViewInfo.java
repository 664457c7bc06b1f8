/*
 * Stand-in for IThumbViewInfo of the preview library (com.previewlibrary), which no registry
 * serves. Written from this app's calls only: one picture handed to GPreviewBuilder.setData, as
 * the address (URL or file path) that the viewer shows.
 */
package com.previewlibrary.enitity;

public interface IThumbViewInfo {

    String getUrl();
}

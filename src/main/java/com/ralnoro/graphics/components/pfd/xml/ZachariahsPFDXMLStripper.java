/*
 * Reads one hard-coded XML file line by line and prints each line after
 * GraphParserUtils.convertValidXMLString. An element spread over several lines is therefore
 * converted one line at a time.
 */
package com.ralnoro.graphics.components.pfd.xml;

import com.ralnoro.graphics.xml.GraphParserUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads an XML file line by line and prints each line converted
 * with GraphParserUtils.convertValidXMLString.
 * 
 * 
 */
public class ZachariahsPFDXMLStripper {
    public static void main(String[] args) {
        String fullyQualifiedFileName = "C:\\Documents and Settings\\sampleuser\\Desktop\\saveAsXMLTest_3.xml";
        try {
            BufferedReader in = new BufferedReader(new FileReader(fullyQualifiedFileName));
            String s;
            while ((s = in.readLine()) != null) {
                String convertedString = GraphParserUtils.convertValidXMLString(s);
                System.out.println(convertedString);
            }
            // This line is reached only when reading ends normally; an IOException skips the
            // close, and its stack trace is printed.
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}

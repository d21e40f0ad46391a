package it.torbenix.meltania.grapher;

public class Graph {
}

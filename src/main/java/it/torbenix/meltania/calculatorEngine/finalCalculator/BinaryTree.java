/*
 * Binary tree node that wraps an Elemento in a Root and links optional left and right subtrees for
 * callers to walk.
 */
package it.torbenix.meltania.calculatorEngine.finalCalculator;

import it.torbenix.meltania.calculatorEngine.elementi.Elemento;

public class BinaryTree<T> {

    private Root<Elemento> root;
    private BinaryTree<T> left;
    private BinaryTree<T> right;

    /**
     * Either child may be null; isLeaf treats a node with both null as a leaf.
     */
    public BinaryTree(Elemento data, BinaryTree<T> left, BinaryTree<T> right) {
        // getRoot returns this wrapper, not the bare element.
        root = new Root<>(data);
        this.left = left;
        this.right = right;

    }

    public Root<Elemento> getRoot() {
        return root;
    }

    public boolean isLeaf() {
        return left == null && right == null;
    }

    public BinaryTree<T> getLeftSubtree() {
        return left;
    }

    public BinaryTree<T> getRightSubtree() {
        return right;
    }
}
